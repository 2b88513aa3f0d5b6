/*
 * Shows a paged list of orders for one service id and order type, and lets the user act on each
 * order. The ViewModel sends the requests. The first page loads on the first visible resume,
 * pull-to-refresh starts again at page 1, and scrolling to the end asks for the next page. Replies
 * arrive through LiveData keyed by request name, and the observers set up in initObserver update
 * the adapter's rows and footer status. The fields page, isRefresh and isLoading are shared
 * between the request paths and the list observer. orderId carries the tapped order from the click
 * to the reply handlers.
 */
package cn.com.soltenia.android.furniture.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BaseFragment
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.utils.PhoneUtil
import cn.com.soltenia.android.common.utils.TimeFormatUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.FragmentOrderInfoBinding
import cn.com.soltenia.android.furniture.model.OrderBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.adapter.OrderAdapter
import cn.com.soltenia.android.furniture.view.popup.AlertPopupWindow
import cn.com.soltenia.android.furniture.view_model.OrderInfoVM

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView

import java.util.Calendar

/**
 * Hosts the order list for one service and order type, with paging, pull-to-refresh and per-order
 * actions.
 * Created nowhere: the BaseOrderFragment pages do this on the home and orders tabs.
 */
class OrderInfoFragment : BaseFragment<FragmentOrderInfoBinding, OrderInfoVM>(), BaseRvAdapter.OnClickItemListener, SwipeRefreshLayout.OnRefreshListener, BasePopupWindow.OnClickBtnListener {

    /**
     * newInstance stores both values in the arguments bundle, and initView reads them back under
     * the same keys, using defaults of 1 and 0 when they are missing.
     */
    companion object {
        @JvmStatic
        fun newInstance(serviceId: Int, orderType: Int) =
                OrderInfoFragment().apply {
                    arguments = Bundle().apply {
                        putInt("service_id", serviceId)
                        putInt("order_type", orderType)
                    }
                }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_order_info
    }

    /**
     * Builds the OrderInfoVM straight from its no-argument constructor through the factory's
     * create.
     */
    override fun getViewModel(): OrderInfoVM? {
        return ViewModelProvider.NewInstanceFactory().create(OrderInfoVM::class.java)
    }

    private var alertPopup: AlertPopupWindow? = null
    /**
     * Set when a next-page request is sent and cleared when the list reply arrives. While it is
     * set, the scroll listener sends no further request.
     */
    private var isLoading = false
    private var orderType = 0
    private var timePickerView: TimePickerView? = null
    private var serviceId = 1
    /**
     * The 1-based page number passed to getOrderList. Scrolling raises it, a refresh resets it to
     * 1, and the list observer steps it back when a next page comes back empty or fails.
     */
    private var page = 1
    /**
     * Tells the list observer whether a reply replaces the rows (true) or is appended to them
     * (false). It is passed to addAll.
     */
    private var isRefresh = true
    /**
     * Id of the most recently tapped order. It is set before any action runs, so the reply
     * observers, the time picker and the popup all act on that order.
     */
    private var orderId = ""
    /**
     * Formatted text of the picked visit time. It is written into the row's visitTime only when
     * the serviceTime reply succeeds.
     */
    private var serviceTime = ""

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply {
            serviceId = getInt("service_id", 1)
            orderType = getInt("order_type", 0)
        }

        binding?.apply {
            // 下拉刷新
            orderRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light)
            orderRefreshLayout.setOnRefreshListener(this@OrderInfoFragment)
            // 列表
            orderRecycler.layoutManager = LinearLayoutManager(context)
            (orderRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // context!! requires the fragment to be attached when initView runs.
            val adapter = OrderAdapter(this@OrderInfoFragment.context!!, ArrayList())
            adapter.orderType = orderType
            // One footer row follows the orders, so the calls to notifyItemChanged(list.size)
            // after a status change address the row just past the last order.
            adapter.footCount = 1
            adapter.onClickItemListener = this@OrderInfoFragment
            orderRecycler.adapter = adapter
            orderRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls can trigger a next-page load.
                    if (dy > 0) {
                        val manager = this@OrderInfoFragment.binding.orderRecycler.layoutManager as LinearLayoutManager
                        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                        val visibleItemCount = manager.childCount
                        val itemCount = manager.itemCount
                        // itemCount includes the footer. For example, with 14 orders plus the
                        // footer, first visible position 10 and 5 rows on screen, 10 + 5 >= 15 and
                        // the next page is requested.
                        if (!isLoading && firstVisibleItemPosition + visibleItemCount >= itemCount) {
                            with(this@OrderInfoFragment.binding.orderRecycler.adapter as OrderAdapter) {
                                // The footer switches to its loading state before the request goes
                                // out.
                                loadMoreStatus = BaseRvAdapter.LoadMoreStatus.IN_LOADING
                                notifyItemChanged(list.size)
                            }
                            // The page is raised before the request is sent. The list observer
                            // undoes this on an empty or failed reply, so the same page can be
                            // asked for again.
                            page++
                            isRefresh = false
                            isLoading = true
                            mViewModel?.getOrderList(serviceId, page, orderType)
                        }
                    }
                }
            })
        }
    }

    override fun initObserver() {
        super.initObserver()
        // 列表
        mViewModel?.getData<ArrayList<OrderBean>>("getOrderList")?.observe(this, Observer<BaseEntity<ArrayList<OrderBean>>> {
            // Runs for success and failure alike, so the spinner always stops and later scrolls
            // can load again.
            isLoading = false
            binding.apply {
                orderRefreshLayout.isRefreshing = false
                if (Contacts.HTTP_SUCCESS == it.code) {
                    // A successful reply with null data leaves the rows and footer unchanged.
                    it.data?.apply {
                        with(orderRecycler.adapter as OrderAdapter) {
                            // A page shorter than the 15 rows asked for is the last one. An empty
                            // next page steps the page back, so it is asked for again.
                            loadMoreStatus = if (this@apply.size < 15) BaseRvAdapter.LoadMoreStatus.NO_MORE else BaseRvAdapter.LoadMoreStatus.IN_LOADING
                            if (this@apply.isEmpty() && !isRefresh) page--
                            addAll(this@apply, isRefresh)
                            notifyItemChanged(list.size)
                        }
                    }
                } else {
                    // On a failed refresh, the footer shows NO_DATA. On a failed next page, the
                    // page is stepped back and the footer shows NO_MORE.
                    showToast(it.msg)
                    with(orderRecycler.adapter as OrderAdapter) {
                        if (isRefresh) {
                            loadMoreStatus = BaseRvAdapter.LoadMoreStatus.NO_DATA
                            notifyItemChanged(list.size)
                        } else {
                            page--
                            loadMoreStatus = BaseRvAdapter.LoadMoreStatus.NO_MORE
                            notifyItemChanged(list.size)
                        }
                    }
                }
            }
        })
        // 抢单
        mViewModel?.getData<Any>("receiveOrder")?.observe(this, Observer<BaseEntity<Any>> {
            // On success, the matching row gets status 20. That status is what makes the sure
            // button open the time picker.
            if (Contacts.HTTP_SUCCESS == it.code) {
                with(binding.orderRecycler.adapter as OrderAdapter) {
                    list.apply {
                        for (i in 0 until size) {
                            // A linear search by id that stops at the first match. If no row
                            // matches, nothing changes.
                            if (get(i).id == orderId) {
                                get(i).status = 20
                                notifyItemChanged(i)
                                break
                            }
                        }
                    }
                }
            } else {
                showToast(it.msg)
            }
        })
        // 转单
        mViewModel?.getData<Any>("transferOrder")?.observe(this, Observer<BaseEntity<Any>> {
            // The server message is shown whatever the result. This reply follows confirming the
            // style-5 popup.
            showToast(it.msg)
            if (Contacts.HTTP_SUCCESS == it.code) {
                with(binding.orderRecycler.adapter as OrderAdapter) {
                    list.apply {
                        for (i in 0 until size) {
                            if (orderId == get(i).id) {
                                // The index is removed from the list and reported to the adapter
                                // in the same step. The break is needed because the list has
                                // shrunk and later indices have moved.
                                removeAt(i)
                                notifyItemRemoved(i)
                                break
                            }
                        }
                    }
                }
            }
        })
        // 预约上门
        mViewModel?.getData<Any>("serviceTime")?.observe(this, Observer<BaseEntity<Any>> {
            // On success, the row gets status 30 and the visit time that was captured when the
            // picker was confirmed.
            showToast(it.msg)
            if (Contacts.HTTP_SUCCESS == it.code) {
                with(binding.orderRecycler.adapter as OrderAdapter) {
                    list.apply {
                        for (i in 0 until size) {
                            if (orderId == get(i).id) {
                                get(i).status = 30
                                get(i).visitTime = serviceTime
                                notifyItemChanged(i)
                                break
                            }
                        }
                    }
                }
            }
        })
        // 维修完成
        mViewModel?.getData<Any>("completeOrder")?.observe(this, Observer<BaseEntity<Any>> {
            // A successful completion sets status 41, so the row no longer matches the status-40
            // branch of the sure button.
            showToast(it.msg)
            if (Contacts.HTTP_SUCCESS == it.code) {
                with(binding.orderRecycler.adapter as OrderAdapter) {
                    list.apply {
                        for (i in 0 until size) {
                            if (orderId == get(i).id) {
                                get(i).status = 41
                                notifyItemChanged(i)
                                break
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Loads the list once, on the first resume in which the fragment is not hidden. It uses the
     * current page, which is 1 unless changed earlier.
     */
    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            isLoaded = true
            isRefresh = true
            mViewModel?.getOrderList(serviceId, page, orderType)
        }
    }

    /**
     * The swipe gesture restarts from page 1 and replaces the rows. Its spinner stops in the list
     * observer.
     */
    override fun onRefresh() {
        page = 1
        isRefresh = true
        mViewModel?.getOrderList(serviceId, page, orderType)
    }

    /**
     * orderId is overwritten on every tap, including the dial buttons.
     */
    override fun onClickItem(adapter: BaseRvAdapter<*>, view: View, position: Int, tag: Int) {
        if (adapter is OrderAdapter) {
            val bean = adapter.list[position]
            orderId = bean.id
            when (view.id) {
                R.id.item_order_business -> {
                    PhoneUtil.dialPhone(activity!!, bean.businessPhone)
                }
                R.id.item_order_phone -> {
                    // An empty customer phone is ignored. The business phone is dialed without
                    // this check.
                    if (TextUtils.isEmpty(bean.phone)) return
                    PhoneUtil.dialPhone(activity!!, bean.phone)
                }
                R.id.item_order_chargeback_btn -> {
                    showAlertPopup(5)
                }
                R.id.item_order_sure_btn -> {
                    // Only statuses 20 and 40 lead to an action. Any other status makes the sure
                    // button do nothing.
                    when (bean.status) {
                        20 -> {
                            showTimePicker()
                        }
                        40 -> {
                            mViewModel?.completeOrder(orderId)
                        }
                    }
                }
            }
        }
    }

    /**
     * The picker is built once and then reused, so its date range stays as it was computed when it
     * was first opened.
     */
    private fun showTimePicker() {
        if (timePickerView == null) {
            // 时间选择器
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            endDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR))
            // The range ends on the last day of next month. For example, opened on Jan 15, the
            // range is Jan 15 to Feb 28, or Feb 29 in a leap year. The day is set to 1 first, so
            // on Jan 31 the month does not run over into March.
            endDate.set(Calendar.DATE, 1)
            // In December, MONTH becomes 12 and the lenient Calendar rolls it into January of the
            // next year. For example, opened on Dec 10, the range ends on Jan 31.
            endDate.set(Calendar.MONTH, startDate.get(Calendar.MONTH) + 1)
            endDate.set(Calendar.DATE, endDate.getActualMaximum(Calendar.DATE))
            // The picked time is sent in seconds, the milliseconds divided by 1000 and truncated.
            // The columns shown are year, month and day, plus the hour unless serviceId is 4.
            // Minutes and seconds are never shown.
            timePickerView = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
                val timeInMillis = date.time
                serviceTime = TimeFormatUtil.long2String(timeInMillis, "yyyy.MM.dd HH:mm")
                mViewModel?.serviceTime(orderId, timeInMillis / 1000)
            }).setType(booleanArrayOf(true, true, true, serviceId != 4, false, false))
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setContentTextSize(18)
                    .setTitleSize(20)
                    .setTitleText("")
                    .setOutSideCancelable(false)
                    .isCyclic(false)
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setSubmitColor(ActivityCompat.getColor(context!!, R.color.colorMain))//确定按钮文字颜色
                    .setCancelColor(ActivityCompat.getColor(context!!, R.color.colorTxtGray))//取消按钮文字颜色
                    .setRangDate(startDate, endDate)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .build()
        }
        timePickerView?.show()
    }

    /**
     * The popup is created once and keeps this fragment as its button listener. The style is
     * applied again before each show.
     */
    private fun showAlertPopup(style: Int) {
        if (null == alertPopup) {
            alertPopup = AlertPopupWindow(activity!!)
            alertPopup?.onClickBtnListener = this
        }
        alertPopup?.setStyle(style)
        alertPopup?.showPopupWindow()
    }

    /**
     * Only the sure button of a type-5 popup acts: it transfers the order held in orderId.
     */
    override fun onClickBtn(popupWindow: BasePopupWindow<*>, view: View, tag: Int) {
        if (popupWindow is AlertPopupWindow) {
            if (view.id == R.id.popup_alert_sure_btn && popupWindow.type == 5) {
                mViewModel?.transferOrder(orderId)
            }
        }
    }
}
