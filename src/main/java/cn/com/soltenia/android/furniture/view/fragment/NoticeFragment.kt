/*
 * Shows system messages in a pull-to-refresh list and lets the user clear them from the title
 * bar's right button. initView sets up the views and asks NoticeVM for the list. initObserver
 * subscribes to the view model's "getNoticeList" and "clearNotice" results and then updates the
 * adapter or shows the returned message. The initial load and every pull-to-refresh call
 * getNoticeList, and the right button calls clearNotice, so the list changes only when those
 * observed results arrive.
 */
package cn.com.soltenia.android.furniture.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BaseFragment
import cn.com.soltenia.android.common.utils.StatusBarUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.FragmentNoticeBinding
import cn.com.soltenia.android.furniture.model.BannerBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.adapter.NoticeAdapter
import cn.com.soltenia.android.furniture.view.widget.RecycleViewDivider
import cn.com.soltenia.android.furniture.view_model.NoticeVM

/**
 * 系统消息
 */
class NoticeFragment : BaseFragment<FragmentNoticeBinding, NoticeVM>(),
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Factory method that gives the fragment an empty arguments Bundle; no values are put into it.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            NoticeFragment().apply {
                arguments = Bundle()
            }
    }

    override fun layoutId(): Int = R.layout.fragment_notice

    /**
     * NewInstanceFactory calls NoticeVM's no-argument constructor directly, so each call of this
     * method makes a new instance.
     */
    override fun getViewModel(): NoticeVM = ViewModelProvider.NewInstanceFactory().create(NoticeVM::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        // The spinner cycles through the four colours; this fragment is the refresh listener, so a
        // pull gesture reaches onRefresh.
        binding.noticeRefreshLayout.also {
            it.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
            )
            it.setOnRefreshListener(this)
        }
        // Sets the placeholder view's height to the status bar height, which pushes the title bar
        // below the status bar.
        binding.statusBarView.layoutParams.height = StatusBarUtil.getStatusBarHeight(activity!!) // 状态栏
        binding.titleBarLayout.also {
            it.findViewById<TextView>(R.id.title_tv).text = "系统消息" // 标题
            it.findViewById<ImageButton>(R.id.title_right_ib)
                .setImageResource(R.drawable.notice_clear_icon)
            // The left title button is hidden on this screen.
            hideView(it.findViewById<ImageButton>(R.id.title_left_ib))
        }

        binding.noticeRecycler.layoutManager = LinearLayoutManager(context!!)
        binding.noticeRecycler.addItemDecoration(RecycleViewDivider(context!!, 0))
        // The adapter starts with an empty list; the getNoticeList observer fills it.
        binding.noticeRecycler.adapter = NoticeAdapter(context!!, arrayListOf())
        binding.titleBarLayout.findViewById<ImageButton>(R.id.title_right_ib)
            .setOnClickListener(this)
        // LiveData 更新UI
        mViewModel?.getNoticeList()
    }

    override fun initObserver() {
        super.initObserver()
        // 系统消息
        mViewModel?.getData<ArrayList<BannerBean>>("getNoticeList")
            ?.observe(this, Observer { result: BaseEntity<ArrayList<BannerBean>> ->
                binding.noticeRefreshLayout.isRefreshing = false
                // The spinner is stopped before this check, so it also stops when the request
                // fails.
                if (Contacts.HTTP_SUCCESS == result.code) {
                    result.data?.let {
                        (binding.noticeRecycler.adapter as NoticeAdapter).addAll(it)
                    }
                } else {
                    showToast(result.msg)
                }
            })
        // Only failures are reported here. A successful clear empties the list.
        mViewModel?.getData<Any>("clearNotice")
            ?.observe(this, Observer { it: BaseEntity<Any> ->
                if (Contacts.HTTP_SUCCESS != it.code) {
                    showToast(it.msg)
                } else {
                    (binding.noticeRecycler.adapter as NoticeAdapter).run { list.clear(); notifyDataSetChanged() }
                }
            })
    }

    /**
     * Only the clear button has an action; clicks from any other view are ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                // 清空系统消息
                R.id.title_right_ib -> mViewModel?.clearNotice()
                else -> {
                    // doNothing
                }
            }
        }
    }

    /**
     * Requests the list again; the getNoticeList observer adds the returned items with addAll.
     */
    override fun onRefresh() {
        mViewModel?.getNoticeList()
    }


}
