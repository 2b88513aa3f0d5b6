/*
 * Shows an auto-scrolling, looping image carousel built from a ViewPager and a row of indicator
 * dots inside a ConstraintLayout. initData pads the item list with copies of the first two
 * entries, creates one card per list entry and one dot per real item, then refreshes the adapter,
 * which shares the card list. startBanner runs a Timer whose ticks pass through BannerHandler to
 * advance the pager one page. When scrolling settles on a padded end, onPageScrollStateChanged
 * jumps without animation to the matching real page, and onPageSelected maps each page back to its
 * item to highlight the right dot.
 */
package cn.com.soltenia.android.furniture.view.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import cn.com.soltenia.android.common.utils.GlideUtil
import cn.com.soltenia.android.common.utils.ScreenUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.BannerBean
import cn.com.soltenia.android.furniture.view.adapter.BannerAdapter
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class BannerView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    /**
     * Items in pager order, including the two wrap-around copies appended by initData; for items
     * A, B, C it holds A, B, C, A, B.
     */
    private val banners = ArrayList<BannerBean>()

    /**
     * One card per entry of banners, in the same order; this same list object is handed to the
     * adapter, so changes here show up on notifyDataSetChanged.
     */
    private val views = ArrayList<CardView>()

    private val adapter: BannerAdapter = BannerAdapter(views)

    private val mViewPager = ViewPager(context!!)

    /**
     * One dot per real item, without the wrap-around copies, indexed by BannerBean.index.
     */
    private val pointViews = ArrayList<ImageView>()

    private val bottomLayout = LinearLayout(context)


    /**
     * 页面总数（含首尾循环补位的页面）
     */
    private var totalItems = 0

    /**
     * True from startBanner until stopTimer; it keeps a second timer from being scheduled.
     */
    var isRunning = false

    private var mTimer: Timer? = null

    private var mHandler: BannerHandler? = null

    /**
     * Pager index of the selected page, kept by onPageSelected and read by the handler and by the
     * idle-state wrap.
     */
    private var currentPosition = 0

    var onClickBannerListener: OnClickBannerListener? = null

    var isGalleryStyle = false

    /**
     * Drawable resources for unselected and selected dots, read from attributes with banner_normal
     * and banner_selected as defaults.
     */
    var pointNormalId = 0
    var pointSelectedId = 0


    /**
     * Handler() binds to the looper of the thread that creates the view, so ticks sent from the
     * Timer's background thread change the pager on that thread. The view is held only through a
     * WeakReference, so queued messages do not keep it reachable.
     */
    class BannerHandler(bannerView: BannerView) : Handler() {
        private val mReference: WeakReference<BannerView>

        init {
            mReference = WeakReference(bannerView)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val what = msg.what
            val mBannerView = mReference.get()
            // Only message 0, the timer tick, is handled; it animates to the next page, and the
            // wrap in onPageScrollStateChanged later brings a padded end back to its real page.
            if (mBannerView != null && what == 0) {
                if (mBannerView.mViewPager != null) {
                    mBannerView.mViewPager.setCurrentItem(mBannerView.currentPosition + 1, true)
                }
            }
        }
    }


    init {

        val ta = context?.obtainStyledAttributes(attrs, R.styleable.BannerView)
        isGalleryStyle = ta?.getBoolean(R.styleable.BannerView_gallery_style, false) ?: false
        // Height defaults to 0, which the pager's constraint layout params treat as
        // match-constraint, so dimensionRatio then decides the height.
        val height = ta?.getDimension(R.styleable.BannerView_height, 0f)
        val ratio = ta?.getString(R.styleable.BannerView_ratio)

        pointNormalId = ta?.getResourceId(
            R.styleable.BannerView_point_normal_id,
            R.drawable.banner_normal
        )!!
        pointSelectedId = ta?.getResourceId(
            R.styleable.BannerView_point_selected_id,
            R.drawable.banner_selected
        )!!

        val bottomPosition = ta?.getBoolean(R.styleable.BannerView_bottom_position, false)!!

        ta?.recycle()

        // Gallery style turns off clipping on both this layout and the pager so neighbouring pages
        // can draw into the 20dp side margins set below.
        clipChildren = !isGalleryStyle
        //viewPager
        with(mViewPager) {
            clipChildren = !isGalleryStyle
            addOnPageChangeListener(this@BannerView)
            overScrollMode = View.OVER_SCROLL_NEVER
            // The id is needed because the dot container's constraints refer to
            // R.id.banner_view_pager.
            id = R.id.banner_view_pager
            val viewPagerLp = LayoutParams(
                LayoutParams.MATCH_PARENT,
                0
            ).apply {
                this.height = height!!.toInt()
                dimensionRatio = ratio
                leftToLeft = ConstraintSet.PARENT_ID
                topToTop = ConstraintSet.PARENT_ID
            }
            if (isGalleryStyle) {
                viewPagerLp.leftMargin = ScreenUtil.dp2px(this@BannerView.context, 20f)
                viewPagerLp.rightMargin = ScreenUtil.dp2px(this@BannerView.context, 20f)
                pageMargin = ScreenUtil.dp2px(this@BannerView.context, 10f)
            }
            layoutParams = viewPagerLp
            this@BannerView.addView(this)
        }

        //底部point容器
        with(bottomLayout) {
            gravity = Gravity.CENTER
            val pointLayoutLp = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            pointLayoutLp.leftToLeft = ConstraintSet.PARENT_ID
            pointLayoutLp.rightToRight = ConstraintSet.PARENT_ID
            // When set, the dots sit over the pager's bottom edge; otherwise they are placed below
            // the pager.
            if (bottomPosition) {
                pointLayoutLp.bottomToBottom = R.id.banner_view_pager
            } else {
                pointLayoutLp.topToBottom = R.id.banner_view_pager
            }
            layoutParams = pointLayoutLp
        }
        // Gallery style shows no dots, but initData still fills the container and pointViews.
        if (!isGalleryStyle) {
            addView(bottomLayout)
        }

        mHandler = BannerHandler(this)

        mViewPager.adapter = adapter
    }

    /**
     * 初始化数据
     */
    fun initData(items: ArrayList<BannerBean>) {

        // An empty list leaves the current pages untouched.
        if (items.size <= 0) return
        banners.clear()
        views.clear()
        pointViews.clear()
        bottomLayout.removeAllViews()
        val margin = ScreenUtil.dp2px(context,8f)
        //initPoint
        items.forEachIndexed { index, bannerBean ->
            bannerBean.index = index
            val v = ImageView(context)
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            )
            layoutParams.setMargins(margin,margin, margin, margin)
            v.layoutParams = layoutParams
            if (index == 0) {
                v.setImageResource( pointSelectedId )
            } else {
                v.setImageResource( pointNormalId )
            }
            bottomLayout.addView(v)
            pointViews.add(v)
            banners.add(bannerBean)
        }

        // Copies of the first two items let the pager scroll past the last real item. With A, B, C
        // the list becomes A, B, C, A, B, where position 3 looks like 0 and position 4 looks like
        // 1.
        if (banners.size > 1) {
            banners.add(banners[0])
            banners.add(banners[1])
        }

        currentPosition = 0
        totalItems = banners.size

        //initView
        banners.forEach { bannerBean ->
            val cardView = CardView(context)
            cardView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            cardView.radius = ScreenUtil.dp2px(context,4f).toFloat()
            cardView.cardElevation = 0f
            val v = ImageView(context)
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            v.adjustViewBounds = true
            v.scaleType = ImageView.ScaleType.CENTER_CROP
            v.layoutParams = layoutParams
            // Each copy's listener captures the same bean as its original, so clicks on a
            // wrap-around page report the real item.
            v.setOnClickListener {
                if (onClickBannerListener != null) {
                    onClickBannerListener?.onClickBanner(it, bannerBean)
                }
            }
            cardView.addView(v)
            views.add(cardView)

            GlideUtil.loadImage(context,bannerBean.img,v,-1)

        }

        adapter.notifyDataSetChanged()
        mViewPager.setCurrentItem(0, false)

    }

    /**
     * 开启定时
     */
    fun startBanner(time: Long) {
        // Repeated calls while running are ignored. The first tick comes after time milliseconds,
        // then one every time milliseconds.
        if (isRunning) return
        isRunning = true
        if (mTimer == null) {
            mTimer = Timer()
            mTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    mHandler?.sendEmptyMessage(0)
                }
            }, time, time)
        }
    }

    fun stopTimer() {
        isRunning = false
        if (mTimer != null) {
            mTimer?.cancel()
            // Clearing the reference lets a later startBanner create a fresh Timer, since a
            // cancelled Timer cannot schedule tasks.
            mTimer = null
        }
    }

    fun destroy() {
        // Pending ticks are dropped so no queued message moves the pager after destroy.
        mHandler?.removeCallbacksAndMessages(null)
        stopTimer()
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            // Jumps happen only once scrolling stops, without animation, to the page with the same
            // image. With A, B, C, A, B, resting on 0 jumps to 3 and resting on 4 jumps to 1.
            ViewPager.SCROLL_STATE_IDLE -> {
                if (currentPosition == 0) {
                    mViewPager.setCurrentItem(banners.size - 2, false)
                } else if (currentPosition == banners.size - 1) {
                    mViewPager.setCurrentItem(1, false)
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        currentPosition = position
        // banner.index is the real item's position, so a copy highlights the same dot as its
        // original; position 3 in A, B, C, A, B selects dot 0.
        val banner = banners[position]

        pointViews.forEachIndexed { index, v ->
            if (index == banner.index) {
                v.setImageResource( pointSelectedId )
            } else {
                v.setImageResource( pointNormalId )
            }
        }
    }

    interface OnClickBannerListener {
        fun onClickBanner(view: View, bannerBean: BannerBean)
    }

}
