/*
 * Shows a scheduling calendar with one ViewPager page per service, and up to four tab labels above
 * it. initView wires the clicks and asks the view model for the service list. The observer then
 * builds the tabs and pages from that list, or shows the error layout. Tab clicks and pager swipes
 * stay in step: tab clicks set the pager's current item, and the pager's listener callbacks
 * restyle the tabs, slide the underline and request the order count for the selected service.
 * tabViews and serviceBeans share index order with the pager pages, so a page position picks both
 * its tab and its service.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivitySchedulingBinding
import cn.com.soltenia.android.furniture.model.ServiceBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.adapter.CommonFragmentPageAdapter
import cn.com.soltenia.android.furniture.view.fragment.SchedulingFragment
import cn.com.soltenia.android.furniture.view_model.HistoryVM

/**
 * 排班日历
 */
class SchedulingActivity : BaseActivity<ActivitySchedulingBinding, HistoryVM>(),
    ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Filled once in initView in a fixed order (transport, install, repair, fourth), so index i is
     * the tab for page i.
     */
    private val tabViews = ArrayList<TextView>()
    /**
     * Holds the last successful service list; onPageSelected reads it by page position.
     */
    private val serviceBeans = ArrayList<ServiceBean>()
    override fun layoutId(): Int {
        return R.layout.activity_scheduling
    }

    override fun getViewModel(): HistoryVM? {
        return ViewModelProvider.NewInstanceFactory().create(HistoryVM::class.java)
    }

    /**
     * The view model request is made last, after all listeners are set, so the observer's result
     * can drive tabs that already respond to clicks.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding?.run {
            titleBarLayout.run {
                findViewById<TextView>(R.id.title_tv).text = "排班日历"
                findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this@SchedulingActivity)
            }
            tabViews.add(historyTabTransportTv)
            tabViews.add(historyTabInstallTv)
            tabViews.add(historyTabRepairTv)
            tabViews.add(historyTabFourTv)
            historyTabTransportTv.setOnClickListener(this@SchedulingActivity)
            historyTabInstallTv.setOnClickListener(this@SchedulingActivity)
            historyTabRepairTv.setOnClickListener(this@SchedulingActivity)
            historyTabFourTv.setOnClickListener(this@SchedulingActivity)
            historyRefreshBtn.setOnClickListener(this@SchedulingActivity)
            mViewModel?.getMServices()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Each emission rebuilds the whole pager from scratch; the refresh button triggers a new
        // emission through getMServices.
        mViewModel?.getData<ArrayList<ServiceBean>>("getMServices")?.observe(this,
            Observer {
                if (Contacts.HTTP_SUCCESS == it.code) {
                    val data = it.data
                    if (null != data && data.isNotEmpty()) {
                        // The old list is replaced rather than appended to, so page positions
                        // index this response only.
                        serviceBeans.clear()
                        serviceBeans.addAll(data)
                        showView(binding.historyPager)
                        hideView(binding.historyErrorLayout)
                        val list = ArrayList<androidx.fragment.app.Fragment>()
                        val size = data.size
                        for (i in 0 until size) {
                            val bean = data[i]
                            // Tabs start hidden in the layout and are shown only for services in
                            // the response, one per index.
                            showView(tabViews[i])
                            tabViews[i].text = bean.name
                            // The pager opens on page 0, so the first tab is styled as selected
                            // here; changeTab only runs on later page changes.
                            if (0 == i) {
                                tabViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                                tabViews[i].typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            }
                            when (bean.id) {
                                1 -> {
                                    list.add(
                                        SchedulingFragment.newInstance(bean.id)
                                    )
                                }
                                2 -> {
                                    list.add(
                                        SchedulingFragment.newInstance(bean.id)
                                    )
                                }
                                3 -> {
                                    list.add(
                                        SchedulingFragment.newInstance(bean.id)
                                    )
                                }
                                4 -> {
                                    list.add(
                                        SchedulingFragment.newInstance(bean.id)
                                    )
                                }
                                else -> {}
                            }
                        }
                        // Keeps every other page alive: with 4 services the limit is 3, so no
                        // fragment is dropped while swiping.
                        binding.historyPager.offscreenPageLimit = size - 1
                        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible fragment
                        // reaches RESUMED and the others stay STARTED.
                        binding.historyPager.adapter = CommonFragmentPageAdapter(
                            list,
                            supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                        )
                        binding.historyPager.addOnPageChangeListener(this)
                        // Without a view model the error state below is shown
                        val viewModel = mViewModel
                        if (viewModel != null) {
                            // Loads the count for the first service to match the page the pager
                            // opens on; the return skips the empty-state code below.
                            viewModel.getHistoryOrderCount(data[0].id)
                            return@Observer
                        }
                    }
                    // Reached when data is null or empty, or when no view model is present.
                    hideView(binding.historyPager)
                    showView(binding.historyErrorLayout)
                    binding.historyErrorTv.text = "暂无服务信息"
                } else {
                    // Any non-success code shows the server message and the network-failure text
                    // instead of the pager.
                    showToast(it.msg)
                    hideView(binding.historyPager)
                    showView(binding.historyErrorLayout)
                    binding.historyErrorTv.text = "网络异常，数据加载失败"
                }
            })
    }

    /**
     * The tab cases return early when their page is already current, so a repeat tap does nothing.
     */
    override fun onClick(v: View?) {
        v?.run {
            when (id) {
                R.id.title_left_ib -> {
                    onBackPressed()
                }
                R.id.history_refresh_btn -> {
                    // Re-runs the same request as initView; the observer then rebuilds tabs and
                    // pages.
                    mViewModel?.getMServices()
                }
                R.id.history_tab_transport_tv -> {
                    if (binding.historyPager.currentItem == 0) {
                        return
                    }
                    binding.historyPager.currentItem = 0
                }
                R.id.history_tab_install_tv -> {
                    if (binding.historyPager.currentItem == 1) {
                        return
                    }
                    binding.historyPager.currentItem = 1
                }
                R.id.history_tab_repair_tv -> {
                    if (binding.historyPager.currentItem == 2) {
                        return
                    }
                    binding.historyPager.currentItem = 2
                }
                R.id.history_tab_four_tv -> {
                    if (binding.historyPager.currentItem == 3) {
                        return
                    }
                    binding.historyPager.currentItem = 3
                }
                else -> {}
            }
        }
    }

    /**
     * Moves the underline from tab position toward tab position+1 in proportion to the swipe.
     * Example: pager width 1080, offset 540 gives fraction 0.5; tabs at x 0 and 200 give 0.5*200 +
     * 0*200 = 100. The second term assumes all tabs are evenly spaced.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        binding?.run {
            // At zero offset the underline keeps its last translation, and tabViews[position + 1]
            // is never read.
            if (positionOffsetPixels == 0) {
                return
            }
            val fraction = positionOffsetPixels.toFloat() / historyPager.width
            historyTabLine.translationX =
                fraction * (tabViews[position + 1].x - tabViews[position].x) + position * (tabViews[position + 1].x - tabViews[position].x)
        }
    }

    /**
     * Fires for swipes and for tab clicks alike, so both restyle the tab and load the count for
     * the service at that index.
     */
    override fun onPageSelected(position: Int) {
        changeTab(position)
        mViewModel?.getHistoryOrderCount(serviceBeans[position].id)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Marks index as selected with 17sp bold text and resets every other tab to 15sp normal,
     * including hidden ones.
     */
    private fun changeTab(index: Int) {
        val size = tabViews.size
        for (i in 0 until size) {
            if (i == index) {
                tabViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                tabViews[i].typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tabViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                tabViews[i].typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }
}
