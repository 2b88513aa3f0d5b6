/*
 * Full-screen image viewer that opens from a thumbnail with a shared-element transition. The
 * jump2ImageActivity overloads put the URLs into an ArrayList and send it with a start position as
 * the extras "image_urls" and "index". initView reads these back, builds one PhotoView per URL up
 * front and shows them through an inline PagerAdapter. onPageSelected keeps currentView and
 * currentUrl matched to the visible page. The MNGestureView callbacks use currentView's scale to
 * decide whether a vertical drag may close the screen, and they fade the background as the drag
 * grows.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.viewpager.widget.ViewPager
import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.utils.GlideUtil
import cn.com.soltenia.android.common.utils.StatusBarUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityPhotoBinding
import cn.com.soltenia.android.furniture.view.widget.MNGestureView
import cn.com.soltenia.android.furniture.view_model.AppVM
import com.github.chrisbanes.photoview.PhotoView
import java.util.ArrayList

/**
 * <pre>
 *     @desc: 图片预览
 * </pre>
 */
class PhotoActivity : BaseActivity<ActivityPhotoBinding, AppVM>(), MNGestureView.OnSwipeListener,
    ViewPager.OnPageChangeListener {

    companion object {
        /**
         * 跳转预览页。多图预览
         * @param mContext 上下文
         * @param view 当前图片view
         * @param imageUrls 图片url集合
         * @param index 图片集合下标
         * */
        fun jump2ImageActivity(
            mContext: Activity, view: View,
            imageUrls: Array<String>, index: Int = 0
        ) {
            // The array is copied into an ArrayList because putStringArrayListExtra accepts only
            // ArrayList<String>.
            val urls = ArrayList<String>()
            imageUrls.forEach {
                urls.add(it)
            }
            // The clicked view is paired with the transition name from R.string.transform_name,
            // which the shared-element transition uses to find the matching view in the started
            // screen.
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    mContext, view,
                    mContext.getString(R.string.transform_name)
                )
            val intent = Intent(mContext, PhotoActivity::class.java)
            intent.putExtra("index", index)
            intent.putStringArrayListExtra("image_urls", urls)
            mContext.startActivity(intent, options.toBundle())
        }

        /**
         * 跳转预览页。多图预览
         * @param mContext 上下文
         * @param view 当前图片view
         * @param imageUrls 图片url集合
         * @param index 图片集合下标
         * */
        fun jump2ImageActivity(
            mContext: Activity, view: View,
            imageUrls: ArrayList<String>, index: Int
        ) {
            val urls = ArrayList<String>()
            imageUrls.forEach {
                urls.add(it)
            }
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    mContext, view,
                    mContext.getString(R.string.transform_name)
                )
            val intent = Intent(mContext, PhotoActivity::class.java)
            intent.putExtra("index", index)
            intent.putStringArrayListExtra("image_urls", urls)
            mContext.startActivity(intent, options.toBundle())
        }
    }

    /**
     * views and imageUrls are filled in the same order, so position i in the pager means the same
     * image in both lists.
     */
    private var views: ArrayList<PhotoView>? = null
    private var imageUrls = ArrayList<String>()
    private var isLoading = false
    /**
     * canSwipe reads this field, so it must always be the PhotoView on the visible page.
     */
    private var currentView: PhotoView? = null
    private var currentUrl: String = ""

    override fun getViewModel(): AppVM? = null

    override fun layoutId(): Int = R.layout.activity_photo

    /**
     * Replaces the base status bar handling with a transparent bar for the full-screen viewer.
     */
    override fun setStatusBarColor() {
        StatusBarUtil.setStatusBarColor(mContext, Color.TRANSPARENT, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val index = intent.getIntExtra("index", 0)
        // The !! throws when the activity is started without an "image_urls" extra, so it has to
        // be opened with an intent built like the one in jump2ImageActivity.
        imageUrls = intent.getStringArrayListExtra("image_urls")!!
        binding.photoGestureView.setOnSwipeListener(this)
        views = ArrayList()
        // Every PhotoView is created and its Glide load started here, before any page is shown, so
        // memory use grows with the number of URLs. Zoom is capped at 6x, and tapping an image
        // closes the viewer.
        imageUrls.forEach { url ->
            val photoView = PhotoView(mContext)
            photoView.scaleType = ImageView.ScaleType.FIT_CENTER
            photoView.maximumScale = 6f
            GlideUtil.loadImage(mContext, url, photoView)
            photoView.setOnClickListener {
                onBackPressed()
            }
            views?.add(photoView)
        }
        // The adapter serves the prebuilt views. instantiateItem returns the view itself as the
        // page key, so isViewFromObject can compare by identity, and destroyItem only detaches the
        // view, which stays in views to be added again later.
        val adapter = object : androidx.viewpager.widget.PagerAdapter() {
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view == obj
            }

            override fun getCount(): Int {
                return views?.size ?: 0
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = views?.get(position)
                container.addView(view)
                return view!!
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.photoPager.adapter = adapter
        binding.photoPager.addOnPageChangeListener(this)
        // currentView and currentUrl are set directly because the pager need not call
        // onPageSelected for its first page. index must lie in 0 until imageUrls.size: with 3
        // URLs, an index of 3 or an empty list throws here.
        binding.photoPager.currentItem = index
        currentView = views?.get(index)
        currentUrl = imageUrls[index]
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        currentView = views?.get(position)
        currentUrl = imageUrls[position]
    }

    /**
     * 当前PhotoView为原始大小时返回true，此时可下滑关闭页面
     *
     * @return true可下滑关闭，false交给PhotoView自身处理滑动
     */
    override fun canSwipe(): Boolean {
        // Exact equality means that any zoom, even a slight one, returns false, so the drag pans
        // the zoomed image instead of closing the viewer.
        return currentView?.scale == 1.0f
    }

    /**
     * 下滑关闭页面
     */
    override fun downSwipe() {
        onBackPressed()
    }

    /**
     * 滑动未超过界限时恢复背景透明度
     */
    override fun overSwipe() {
        // Restores full opacity after a drag that did not go far enough to close the screen.
        binding.photoBgLayout.alpha = 1f
    }

    /**
     * 滑动过程中按偏移量调整背景透明度
     *
     * @param deltaY 滑动Y的偏移量
     */
    override fun onSwiping(deltaY: Float) {
        // The fade is proportional to the drag distance. With mHeight 2000 and deltaY 500 the
        // alpha is 0.75. A deltaY of 1800 gives 0.1, which is raised to 0.3. An upward drag
        // (negative deltaY) gives more than 1, which is lowered to 1.
        var alpha = 1 - deltaY / binding.photoGestureView.mHeight
        if (alpha < 0.3) {
            alpha = 0.3f
        }
        if (alpha > 1.0f) {
            alpha = 1.0f
        }
        binding.photoBgLayout.alpha = alpha
    }
}
