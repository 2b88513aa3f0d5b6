/*
 * Lets the user pick up to maxCount images from an album grid and returns the picked items through
 * EventBus. initView reads the limit and an optional caller tag from the intent, builds a
 * four-column grid around an AlbumAdapter and asks the view model to load the albums. initObserver
 * puts the loaded list into the adapter. Item clicks toggle isSelected, keep count equal to the
 * number of selected items and set showCover so that unselected cells are covered once the limit
 * is reached. The confirm button posts the selected items in an AlbumEvent and closes the screen.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityAlbumBinding
import cn.com.soltenia.android.furniture.event.AlbumEvent
import cn.com.soltenia.android.furniture.model.AlbumBean
import cn.com.soltenia.android.furniture.view.adapter.AlbumAdapter
import cn.com.soltenia.android.furniture.view_model.AlbumVM

import org.greenrobot.eventbus.EventBus

/**
 * 相册
 */
class AlbumActivity : BaseActivity<ActivityAlbumBinding, AlbumVM>(), BaseRvAdapter.OnClickItemListener, View.OnClickListener {
    /**
     * count must always match the number of items whose isSelected is true, because the cover
     * logic and the title counter both depend on it.
     */
    private var count: Int = 0
    private var maxCount = 2
    /**
     * clazzName is copied unchanged into the posted event; it stays empty when the intent has no
     * "clazz_name" extra.
     */
    private var clazzName: String = ""

    override fun getViewModel(): AlbumVM =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(AlbumVM::class.java)

    override fun layoutId(): Int = R.layout.activity_album

    override fun initView(savedInstanceState: Bundle?) {
        binding ?: return
        // The default of 2 matches the field's initial value, so a missing extra changes nothing.
        maxCount = intent.getIntExtra("max_count", 2)
        intent.getStringExtra("clazz_name")?.let { clazzName = it }

        binding.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "相册"
        showView(binding.titleBarLayout.findViewById<TextView>(R.id.title_right_tv))
        binding.titleBarLayout.findViewById<TextView>(R.id.title_right_tv).text = "确定(0/$maxCount)"

        binding.albumRecycler.layoutManager = GridLayoutManager(mContext, 4)
        binding.albumRecycler.layoutAnimation = AnimationUtils.loadLayoutAnimation(mContext, R.anim.layout_anim_item_down)
        (binding.albumRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val adapter = AlbumAdapter(mContext, ArrayList())
        adapter.onClickItemListener = this
        binding.albumRecycler.adapter = adapter
        binding.titleBarLayout.findViewById<TextView>(R.id.title_right_tv).setOnClickListener(this)
        binding.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this)

        mViewModel?.getAlbums(mContext)
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel?.getData<ArrayList<AlbumBean>>("getAlbums")?.observe(this, { data ->
            data.data?.let {
                (binding.albumRecycler.adapter as AlbumAdapter).addAll(it, true)
                // The layout animation is replayed so the newly loaded cells animate in.
                binding.albumRecycler.scheduleLayoutAnimation()
            }
        })
    }

    override fun onClickItem(adapter: BaseRvAdapter<*>, view: View, position: Int, tag: Int) {
        if (adapter is AlbumAdapter) {
            val list = adapter.list
            val item = list[position]
            when (view.id) {
                R.id.item_album_image, R.id.item_album_select_tv -> {
                    item.isSelected = item.isSelected.not()
                    adapter.notifyItemChanged(position)
                    if (item.isSelected) {
                        count++
                        if (count == maxCount) {
                            list.forEachIndexed { index, bean ->
                                bean.showCover = bean.isSelected.not()
                                adapter.notifyItemChanged(index)
                            }
                        }
                    } else {
                        count--
                        if (count == maxCount - 1) {
                            list.forEachIndexed { index, bean ->
                                bean.showCover = false
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                    binding.titleBarLayout.findViewById<TextView>(R.id.title_right_tv).text = "确定($count/$maxCount)"
                }
            }
        }
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            // 返回
            R.id.title_left_ib -> onBackPressed()
            // 确定
            R.id.title_right_tv -> {
                // Confirming with nothing selected does nothing and keeps the screen open.
                if (count == 0) return
                val list = (binding.albumRecycler.adapter as AlbumAdapter).list
                val albums = ArrayList<AlbumBean>()
                // The selected items are collected in grid order, not in the order they were
                // clicked.
                list.forEach {
                    if (it.isSelected) albums.add(it)
                }
                val event = AlbumEvent()
                event.albums = albums
                event.clazzName = clazzName
                // The event is posted before finish, so any subscriber registered on the default
                // bus receives it.
                EventBus.getDefault().post(event)
                finish()
            }
        }
    }
}
