/*
 * Shows a strip of up to four tab labels above a ViewPager of order pages, with one page for each
 * service the view model returns. initView puts the tab TextViews into tabViews in a fixed order
 * and asks OrderVM for the services. The LiveData observer then names the tabs, builds the page
 * fragments and installs a new adapter, or shows the error layout instead. From then on, the list
 * index, the tab index and the pager page are the same number. Tab clicks move the pager, and
 * pager callbacks slide the underline, scroll the header and restyle the selected tab. A
 * SettleEvent from EventBus runs the same load again.
 */
package cn.com.soltenia.android.furniture.view.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BaseFragment
import cn.com.soltenia.android.common.utils.StatusBarUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.FragmentOrderBinding
import cn.com.soltenia.android.furniture.event.SettleEvent
import cn.com.soltenia.android.furniture.model.ServiceBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.activity.SchedulingActivity
import cn.com.soltenia.android.furniture.view.adapter.CommonFragmentPageAdapter
import cn.com.soltenia.android.furniture.view_model.OrderVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单
 */
class OrderFragment : BaseFragment<FragmentOrderBinding, OrderVM>(), ViewPager.OnPageChangeListener,
    View.OnClickListener {

    /**
     * Index i labels page i; onClick, onPageScrolled and changeTab all look tabs up by pager
     * position.
     */
    private val tabViews: ArrayList<TextView> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(): OrderFragment {
            // Arguments are an empty Bundle; every instance starts the same.
            val fragment = OrderFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_order
    }

    override fun getViewModel(): OrderVM {
        // NewInstanceFactory builds a fresh OrderVM on each call, not one kept in this fragment's
        // ViewModelStore.
        return ViewModelProvider.NewInstanceFactory().create(OrderVM::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding?.let {
            // Sizes the spacer to the status bar height so the header starts below it; activity!!
            // requires the fragment to be attached.
            it.statusBarView.layoutParams.height = StatusBarUtil.getStatusBarHeight(activity!!)

            // The order of these adds fixes indices 0 to 3, which onClick hard-codes.
            tabViews.add(it.orderTabTransport)
            tabViews.add(it.orderTabInstall)
            tabViews.add(it.orderTabRepair)
            tabViews.add(it.orderTabFour)

            it.orderHistoryTv.setOnClickListener(this)
            it.orderTabTransport.setOnClickListener(this)
            it.orderTabInstall.setOnClickListener(this)
            it.orderTabRepair.setOnClickListener(this)
            it.orderTabFour.setOnClickListener(this)
            it.orderRefreshBtn.setOnClickListener(this)

            // The reply arrives through the observer set up in initObserver under the same
            // "getMServices" key.
            mViewModel?.getMServices()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The observer is tied to this fragment's lifecycle and receives the initial load,
        // refresh-button loads and SettleEvent loads alike.
        mViewModel?.getData<ArrayList<ServiceBean>>("getMServices")?.observe(this, object : Observer<BaseEntity<ArrayList<ServiceBean>>> {
            override fun onChanged(entity: BaseEntity<ArrayList<ServiceBean>>) {
                // There are three outcomes: a success code with data builds pages, a success code
                // with null data shows the error layout with a no-services text, and any other
                // code shows the toast with msg and the load-failure text.
                if (Contacts.HTTP_SUCCESS == entity.code) {
                    entity.data?.let {
                        showView(binding.orderPager)
                        hideView(binding.orderErrorLayout)
                        val fragments = ArrayList<Fragment>()
                        val serviceSize = it.size
                        // Tabs left over from a longer earlier list are hidden.
                        for (i in serviceSize until tabViews.size) hideView(tabViews[i])
                        // The page class is chosen by service id, not by position; for example, a
                        // list [id 3, id 1] gives tab 0 a RepairFragment and tab 1 a
                        // DInstallFragment. An id outside 1 to 4 adds no page.
                        for (i in 0 until serviceSize) {
                            val serviceBean = it[i]
                            showView(tabViews[i])
                            tabViews[i].text = serviceBean.name
                            // The new adapter opens on page 0, so the first tab gets the selected
                            // 17sp bold style here.
                            if (0 == i) {
                                tabViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                                tabViews[i].typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            }
                            when (serviceBean.id) {
                                1 -> {
                                    fragments.add(DInstallFragment.newInstance(serviceBean.id, 1))
                                }
                                2 -> {
                                    fragments.add(PInstallFragment.newInstance(serviceBean.id, 1))
                                }
                                3 -> {
                                    fragments.add(RepairFragment.newInstance(serviceBean.id, 1))
                                }
                                4 -> {
                                    fragments.add(TransportFragment.newInstance(serviceBean.id, 1))
                                }
                            }
                        }
                        // Keeps every other page alive; with 4 services, 3 neighbours are
                        // retained, so swiping does not recreate pages.
                        binding.orderPager.offscreenPageLimit = serviceSize - 1
                        // With this behaviour, only the visible page is resumed and the others
                        // wait in the started state.
                        binding.orderPager.adapter = CommonFragmentPageAdapter(fragments, childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
                        // Removed first, so a reload does not add the listener a second time.
                        binding.orderPager.removeOnPageChangeListener(this@OrderFragment)
                        binding.orderPager.addOnPageChangeListener(this@OrderFragment)
                    } ?: let {
                        hideView(binding.orderPager)
                        showView(binding.orderErrorLayout)
                        binding.orderErrorTv.text = "暂无服务信息"
                    }
                } else {
                    showToast(entity.msg)
                    hideView(binding.orderPager)
                    showView(binding.orderErrorLayout)
                    binding.orderErrorTv.text = "网络异常，数据加载失败"
                }
            }

        })
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.order_history_tv -> {
                    startActivity(Intent(context, SchedulingActivity::class.java))
                }
                R.id.order_refresh_btn -> {
                    mViewModel?.getMServices()
                }
                R.id.order_tab_transport -> {
                    // This return leaves onClick, so tapping the current tab does nothing.
                    if (binding.orderPager.currentItem == 0) return
                    binding.orderPager.currentItem = 0
                }
                R.id.order_tab_install -> {
                    if (binding.orderPager.currentItem == 1) return
                    binding.orderPager.currentItem = 1
                }
                R.id.order_tab_repair -> {
                    if (binding.orderPager.currentItem == 2) return
                    binding.orderPager.currentItem = 2
                }
                R.id.order_tab_four -> {
                    if (binding.orderPager.currentItem == 3) return
                    binding.orderPager.currentItem = 3
                }
                else -> {}
            }
        }
    }

    override fun registerEventBus(): Boolean {
        return true
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Moves the underline in proportion to the drag. For example, with tab centres at 50, 150 and
     * 260, a pager width of 1000 and position 1 at 400px, the drag part is 0.4 × 110 = 44, plus
     * 100 from the loop, so the line is at 144. A zero pixel offset skips the update.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        binding?.let {
            if (0 != positionOffsetPixels) {
                // This is the tab the drag is heading toward.
                val tabRightX: Float = getTabCenterX(tabViews[position + 1]);
                val tabLeftX = getTabCenterX(tabViews[position]);

                var translationX = positionOffsetPixels.toFloat() / it.orderPager.width * (tabRightX - tabLeftX)
                if (position > 0) {
                    // The gaps add up to the centre of tab position minus the centre of tab 0, so
                    // the offset is measured from the first tab.
                    for (i in 0..(position - 1)) {
                        translationX += getTabCenterX(tabViews[i + 1]) - getTabCenterX(tabViews[i])
                    }
                }
                it.orderTabLine.translationX = translationX;
                // Dragging from page 1 scrolls the header back to its start (the negative offset
                // is held at 0), and dragging from page 2 scrolls it to the line offset. Each frame
                // scrolls to a position rather than by a step, so the frames do not add up.
                if (position == 1) {
                    binding.orderHeaderScroll.smoothScrollTo(-translationX.toInt(), 0)
                }
                if (position == 2) {
                    binding.orderHeaderScroll.smoothScrollTo(translationX.toInt(), 0)
                }
            }
        }
    }

    /**
     * Assigning currentItem in onClick also lands here when the page changes, so taps and swipes
     * restyle the tabs alike.
     */
    override fun onPageSelected(position: Int) {
        changeTab(position)
    }

    private fun getTabCenterX(tabView: View): Float {
        // View.x includes any translation, so the centre is in the parent's coordinates, the same
        // space the header scroll uses.
        return tabView.x + tabView.width.toFloat() / 2
    }

    private fun changeTab(index: Int) {
        val size = tabViews.size
        // All four tabs are restyled, hidden ones too, so a tab that comes back later has the
        // right style.
        for (i in 0..(size - 1)) {
            if (i == index) {
                tabViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                tabViews[i].typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tabViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                tabViews[i].typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SettleEvent) {
        // Runs on the main thread; the observer then rebuilds the tabs and replaces the adapter.
        mViewModel?.getMServices()
    }
}
