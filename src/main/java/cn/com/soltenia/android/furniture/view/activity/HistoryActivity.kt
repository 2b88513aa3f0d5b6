/*
 * Shows the user's past orders, filtered by a service type and an order state picked from
 * pull-down popups. initView wires the listeners and asks the view model for services, order
 * statuses and the first page of orders. initObserver turns each answer into list content or an
 * error panel. Service answers are reshaped into StatusBean entries in typeList, so both filters
 * can share one PullDownPopupWindow, while status answers replace stateList. Each filter pick or
 * refresh-button press asks again for page 1 of orders, using the current serviceId and stateId.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityHistoryBinding
import cn.com.soltenia.android.furniture.model.OrderBean
import cn.com.soltenia.android.furniture.model.ServiceBean
import cn.com.soltenia.android.furniture.model.StatusBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.adapter.HistoryAdapter
import cn.com.soltenia.android.furniture.view.popup.PullDownPopupWindow
import cn.com.soltenia.android.furniture.view_model.HistoryVM

/**
 * Registers itself as the click, swipe-refresh and page-change listener, so onClick tells its
 * sources apart by view id.
 */
class HistoryActivity() : BaseActivity<ActivityHistoryBinding, HistoryVM>(),
    ViewPager.OnPageChangeListener, View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun getViewModel(): HistoryVM {
        // The factory builds HistoryVM through its no-argument constructor each time this is
        // called.
        return ViewModelProvider.NewInstanceFactory().create(
            HistoryVM::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.activity_history
    }

    var pullDownPopup: PullDownPopupWindow? = null


    /**
     * serviceId and stateId hold the active filters. Both start at 0, the same values initView
     * sends on the first load.
     */
    private var serviceId = 0
    private var stateId = 0

    override fun initView(savedInstanceState: Bundle?) {
        pullDownPopup = PullDownPopupWindow(this)
        binding?.run {
            titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "历史订单"
            titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this@HistoryActivity)
            historyPager.layoutManager = LinearLayoutManager(this@HistoryActivity)
            refreshLayout.setOnRefreshListener(this@HistoryActivity)
            historyRefreshBtn.setOnClickListener(this@HistoryActivity)
            layoutAllType.setOnClickListener(this@HistoryActivity)
            layoutAllStates.setOnClickListener(this@HistoryActivity)

            mViewModel?.getMServices()
            mViewModel?.getOrderStatus()
            // Arguments are service id, page, then state id, matching the order used in onClick.
            mViewModel?.getMOrderList(0,1,0)

        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel?.run {
            getData<ArrayList<ServiceBean>>("getMServices")?.observe(this@HistoryActivity,
                object : Observer<BaseEntity<kotlin.collections.ArrayList<ServiceBean>>> {
                override fun onChanged(entity: BaseEntity<ArrayList<ServiceBean>>?) {
                    // A null entity fails this check and takes the error branch, so showToast
                    // receives a null message.
                    if (Contacts.HTTP_SUCCESS == entity?.code) {
                        entity.data?.run {
                            // A reload (the refresh button) replaces the types.
                            typeList.clear()
                            for (serviceBean in this) {
                                typeList.add(serviceBean.run {
                                    // The service id becomes status and its name becomes
                                    // status_name, the two fields the popup callback hands back.
                                    StatusBean().apply {
                                        status = id
                                        status_name = name

                                    }
                                })
                            }
                        } ?: let {
                            // Success with null data hides the list and shows an error panel
                            // saying there is no service information.
                            hideView(binding.historyPager)
                            showView(binding.historyErrorLayout)
                            binding.historyErrorTv.text = "暂无服务信息"
                        }
                    } else {
                        showToast(entity?.msg)
                        hideView(binding.historyPager)
                        showView(binding.historyErrorLayout)
                        binding.historyErrorTv.text = "网络异常，数据加载失败"
                    }

                }
            })
        }

        mViewModel?.run {

            getData<ArrayList<StatusBean>>("getOrderStatus")?.observe(this@HistoryActivity,object :
                Observer<BaseEntity<ArrayList<StatusBean>>> {
                override fun onChanged(t: BaseEntity<ArrayList<StatusBean>>?) {

                    // Status answers are not checked against HTTP_SUCCESS. Any non-null data
                    // replaces stateList outright, and null data keeps the old list.
                    t?.run {
                        data?.let {
                            stateList = it

                        }

                    }

                }

            })


        }


        mViewModel?.run {

            getData<ArrayList<OrderBean>>("getMOrderList")?.observe(this@HistoryActivity,object : Observer<BaseEntity<ArrayList<OrderBean>>> {
                override fun onChanged(t: BaseEntity<ArrayList<OrderBean>>?) {
                    // Both flags are cleared before the code check, so success and failure both
                    // end the loading state.
                    isLoading = false
                    binding.refreshLayout.isRefreshing = false;


                    if (Contacts.HTTP_SUCCESS == t?.code) {
                        t.data?.let {
                            binding.historyErrorLayout.visibility = View.GONE
                            // A failed services answer may have hidden the list.
                            showView(binding.historyPager)
                            // A fresh adapter is made for each successful answer, so the list
                            // shows only the latest result instead of appending to it.
                            var adapter = HistoryAdapter(this@HistoryActivity, it)
                            binding.historyPager.adapter = adapter
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        // On failure, orders already shown are emptied so they do not sit beside
                        // the error text. The cast holds because HistoryAdapter is the only
                        // adapter set here.
                        if (binding.historyPager.adapter != null) {
                            val adapter = binding.historyPager.adapter as HistoryAdapter
                            adapter.list.clear()
                            adapter.notifyDataSetChanged()
                        }
                        binding.historyErrorLayout.visibility = View.VISIBLE
                        // The template prints the text "null" when t or its msg is null.
                        binding.historyErrorTv.text = "${t?.msg}"
                    }
                }


            })
        }

    }

    override fun onClick(v: View?) {
        v?.run {
            when(this.id) {
                // Reloads the service types and orders with the current filters, but not the order
                // statuses.
                R.id.history_refresh_btn -> {
                    mViewModel?.getMServices()
                    mViewModel?.getMOrderList(serviceId,1,stateId)

                }
                R.id.layout_all_type -> {
                    //历史订单选择
                    pullDownPopup?.setData(typeList)
                    // For a type pick, the status passed to the callback is the service id copied
                    // in the services observer.
                    pullDownPopup?.showAsPopupWindow(binding.layoutTop) { status_name: String, status: Int ->
                        binding.tvSelectType.text = status_name
                        serviceId = status
                        mViewModel?.getMOrderList(serviceId,1,stateId)
                    }
                }


                R.id.layout_all_states -> {
                    // The popup instance is shared, so setData must run before each show to choose
                    // which list it displays.
                    pullDownPopup?.setData(stateList)
                    pullDownPopup?.showAsPopupWindow(binding.layoutTop) { status_name: String, status: Int ->
                        //全部订单选择
                        binding.tvSelectState.text = status_name
                        stateId = status
                        mViewModel?.getMOrderList(serviceId,1,stateId)
                    }
                }


                R.id.title_left_ib -> onBackPressed()
                else -> {}
            }
        }

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        // Position indexes serviceBeans directly, so it must be below that list's size.
        changeTab(position)
        mViewModel?.apply {
            getHistoryOrderCount(serviceBeans[position].id)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    private val tabViews = ArrayList< TextView>()
    private val serviceBeans = ArrayList<ServiceBean>()
    /**
     * Gives the selected tab 17sp bold text and the others 15sp normal. With three tabs and index
     * 1, tab 1 is bold and tabs 0 and 2 are normal.
     */
    private fun changeTab(index: Int) {
        val length = tabViews.size
        for (i in 0 until length) {
            if (i == index) {
                tabViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                tabViews[i].typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tabViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                tabViews[i].typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }



    override fun onRefresh() {
        // Pull-to-refresh only stops the spinner. Reloading data goes through the refresh button.
        binding.refreshLayout.isRefreshing = false;
    }

    protected var isRefresh = true
    protected var page =1
    /**
     * stateList and typeList feed the shared popup. The observers replace or refill them.
     */
    var stateList:ArrayList<StatusBean> = ArrayList()
    var typeList:ArrayList<StatusBean> = ArrayList()

    /**
     * Cleared when an order-list answer arrives.
     */
    protected var isLoading = false


}
