/*
 * Shows a paged list of orders in a swipe-to-refresh RecyclerView and drives the popups through
 * which an order is quoted, taken, transferred, scheduled or completed. Paging state (page,
 * isRefresh, isLoading) is changed by pull-to-refresh, the scroll listener and onResume, sent
 * through loadOrderList to the view model, and settled by the observers in initObserver, which
 * merge each page into the subclass's adapter. The action observers rely on orderBean holding the
 * order acted on, and on mPrice or serviceTime holding the value that was sent. They find that
 * order in the adapter list by id and then update or remove its row. Completing an order uploads
 * its photos one after another, each upload started by the previous response, then submits them.
 * Media from the gallery picker are uploaded all at once and posted after the last one answers.
 */
package cn.com.soltenia.android.furniture.view.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BaseFragment
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.utils.CacheUtil
import cn.com.soltenia.android.common.utils.FileUtil
import cn.com.soltenia.android.common.utils.PermissionHelper
import cn.com.soltenia.android.common.utils.TimeFormatUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.FragmentBaseOrderBinding
import cn.com.soltenia.android.furniture.event.AlbumEvent
import cn.com.soltenia.android.furniture.event.PayEvent
import cn.com.soltenia.android.furniture.model.AlbumBean
import cn.com.soltenia.android.furniture.model.BondBean
import cn.com.soltenia.android.furniture.model.OrderBean
import cn.com.soltenia.android.furniture.model.TypeBean
import cn.com.soltenia.android.furniture.picture.GlideCacheEngine
import cn.com.soltenia.android.furniture.picture.GlideEngine
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.activity.AlbumActivity
import cn.com.soltenia.android.furniture.view.activity.BondActivity
import cn.com.soltenia.android.furniture.view.adapter.BaseOrderAdapter
import cn.com.soltenia.android.furniture.view.adapter.ImageAdapter
import cn.com.soltenia.android.furniture.view.popup.AlertPopupWindow
import cn.com.soltenia.android.furniture.view.popup.CompletePopupWindow
import cn.com.soltenia.android.furniture.view.popup.LoadPopupWindow
import cn.com.soltenia.android.furniture.view.popup.OfferPopupWindow
import cn.com.soltenia.android.furniture.view.popup.PhotoPopupWindow
import cn.com.soltenia.android.furniture.view.popup.SelectHeadPopupWindow
import cn.com.soltenia.android.furniture.view_model.BaseOrderVM
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * A subclass must return a BaseOrderAdapter from getAdapter, because every observer below casts
 * the recycler's adapter to that type.
 */
abstract class BaseOrderFragment : BaseFragment<FragmentBaseOrderBinding, BaseOrderVM>(), SwipeRefreshLayout.OnRefreshListener, BasePopupWindow.OnClickBtnListener, BaseRvAdapter.OnClickItemListener {

    /**
     * Each popup is created on its first show and kept, so later shows reuse the same instance
     * with this fragment as its button listener.
     */
    private var alertPopup: AlertPopupWindow? = null
    protected var completePopup: CompletePopupWindow? = null
    private var loadPopup: LoadPopupWindow? = null
    protected var offerPopup: OfferPopupWindow? = null
    private var photoPoPup: PhotoPopupWindow? = null

    /**
     * Only written in this class: set from the isBond response (true when its value is 1) or set
     * to true when a PayEvent arrives.
     */
    protected var isBond = false
    /**
     * Keeps the scroll listener from asking for another page while a request is in flight. The
     * scroll listener and onRefresh set it, and both list observers clear it on any response.
     */
    protected var isLoading = false

    /**
     * Built on the first showTimePicker call and reused, so its date range and columns are the
     * ones computed at that call.
     */
    private var timePickerView: TimePickerView? = null

    /**
     * Sent with the list requests, myBond and the bond activity. A value of 4 gives the time
     * picker no hour or minute columns and sends arriveTime instead of serviceTime.
     */
    protected var serviceId = 1
    /**
     * Page number starting at 1. A refresh resets it to 1 and the scroll listener increments it.
     * The list observers step it back when a following page comes back empty or fails.
     */
    protected var page = 1
    /**
     * 0 loads through getOrderList; any other value loads through getMOrderList with this value
     * passed along.
     */
    protected var orderType = 0
    /**
     * True means the next page replaces the adapter contents (it is passed to addAll) and a failed
     * load clears the list. False means the page is appended.
     */
    protected var isRefresh = true
    /**
     * The order the pending action refers to. Every action observer matches rows against its id.
     */
    protected var orderBean = OrderBean()
    /**
     * The price last entered in the offer popup. It is copied into the matching row when
     * receiveOrder succeeds for an order with payType 10, or when addPrice succeeds.
     */
    protected var mPrice = ""
    /**
     * The formatted label of the time last picked. It is written into the row's visitTime when
     * serviceTime or arriveTime succeeds.
     */
    protected var serviceTime = ""

    override fun getViewModel(): BaseOrderVM {
        // NewInstanceFactory builds a new BaseOrderVM on each call instead of reusing one kept in
        // a ViewModelStore.
        return ViewModelProvider.NewInstanceFactory().create(BaseOrderVM::class.java)
    }

    /**
     * Order matters: the refresh listener, adapter and layout manager must be in place before any
     * load response reaches the observers, which cast binding.recycler.adapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.recycler.adapter = getAdapter<BaseOrderAdapter>()
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // Paging is driven from scroll events instead of a footer click: reaching the end of the
        // list starts the next page.
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only dy > 0 (the list moving toward its end) can trigger a load, so scrolling
                // back up never asks for a page.
                if (dy > 0) {
                    //上拉加载更多
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                    val visibleItemCount = layoutManager.childCount
                    val itemCount = layoutManager.itemCount

                    // With the first visible item at 10, 6 children laid out and 16 items in
                    // total, 10 + 6 >= 16 and the next page is requested. While isLoading is true,
                    // further scroll events are ignored.
                    if (!isLoading && (firstVisibleItem + visibleItemCount >= itemCount)) {
                        //加载更多
                        val adapter: BaseOrderAdapter = recyclerView.adapter as BaseOrderAdapter
                        // The loading status is drawn before the request goes out. Position
                        // list.size is the row just past the last data row.
                        adapter.loadMoreStatus = BaseRvAdapter.LoadMoreStatus.IN_LOADING
                        adapter.notifyItemChanged(adapter.list.size)
                        // page is advanced and isRefresh cleared before loadOrderList, which reads
                        // both, so the result is appended as the next page.
                        page++
                        isRefresh = false
                        isLoading = true
                        loadOrderList()
                    }
                }
            }
        })
        // Read by the transport page before it takes a waybill.
        mViewModel?.isBond()
    }

    /**
     * Registers one observer for each named result of the view model, with this fragment as
     * lifecycle owner. The keys must match the names under which the view model posts each result.
     */
    override fun initObserver() {
        super.initObserver()

        // The response code is not checked here. When data is null, isBond keeps its previous
        // value.
        mViewModel?.getData<TypeBean>("isBond")?.observe(
                this,
                object : Observer<BaseEntity<TypeBean>> {
                    override fun onChanged(entity: BaseEntity<TypeBean>) {
                        entity.data?.let {
                            isBond = (1 == it.isBond)
                        }
                    }
                }
        )

        // On success, a money value of exactly 0.0 opens the offer popup directly. Any other value
        // shows alert style 6, whose confirm button opens BondActivity (see onClickBtn). A success
        // with null data does nothing.
        mViewModel?.getData<BondBean>("myBond")?.observe(
                this,
                object : Observer<BaseEntity<BondBean>> {
                    override fun onChanged(entity: BaseEntity<BondBean>) {
                        if (Contacts.HTTP_SUCCESS == entity.code) {
                            entity.data?.let {
                                if (0.0 == it.money) {
                                    showOfferPopup()
                                } else {
                                    showAlertPopup(6)
                                }
                            }
                        } else {
                            showToast(entity.msg)
                        }
                    }
                }
        )

        // isLoading and the refresh spinner are reset first on every response, so neither a
        // failure nor an empty page leaves paging locked.
        mViewModel?.getData<ArrayList<OrderBean>>("getOrderList")?.observe(
                this,
                object : Observer<BaseEntity<ArrayList<OrderBean>>> {
                    override fun onChanged(entity: BaseEntity<ArrayList<OrderBean>>) {
                        isLoading = false
                        binding.refreshLayout.isRefreshing = false
                        if (Contacts.HTTP_SUCCESS == entity.code) {
                            entity.data?.let {
                                val adapter: BaseOrderAdapter = binding.recycler.adapter as BaseOrderAdapter
                                //判断是否还有更多的数据
                                // A page shorter than the 15 rows asked for is the last one. An
                                // empty next page steps the page back, so it is asked for again.
                                adapter.loadMoreStatus = if (it.size < 15) BaseRvAdapter.LoadMoreStatus.NO_MORE else BaseRvAdapter.LoadMoreStatus.IN_LOADING
                                if (it.isEmpty() && !isRefresh) page--
                                //绑定数据
                                adapter.addAll(it, isRefresh)
                                // Redraws the row just past the data so the new load-more status
                                // shows.
                                adapter.notifyItemChanged(adapter.list.size)
                            }
                        } else {
                            showToast(entity.msg)
                            val adapter: BaseOrderAdapter = binding.recycler.adapter as BaseOrderAdapter
                            // On a failed refresh the status becomes NO_DATA and all rows are
                            // dropped. On a failed following page, page is stepped back so the
                            // same page is asked for next time, and the status becomes NO_MORE.
                            if (isRefresh) {
                                //判断是否需要加载更多
                                adapter.loadMoreStatus = BaseRvAdapter.LoadMoreStatus.NO_DATA
                                adapter.notifyItemChanged(adapter.list.size)
                                adapter.list.clear()
                                adapter.notifyDataSetChanged()
                            } else {
                                page--
                                adapter.loadMoreStatus = BaseRvAdapter.LoadMoreStatus.NO_MORE
                                adapter.notifyItemChanged(adapter.list.size)
                            }
                        }
                    }
                }
        )

        // Handles the getMOrderList results used when orderType is not 0, in the same way as the
        // getOrderList observer above, with the same 15-row page size.
        mViewModel?.getData<ArrayList<OrderBean>>("getMOrderList")?.observe(
                this,
                object : Observer<BaseEntity<ArrayList<OrderBean>>> {
                    override fun onChanged(entity: BaseEntity<ArrayList<OrderBean>>) {
                        isLoading = false
                        binding.refreshLayout.isRefreshing = false

                        if (Contacts.HTTP_SUCCESS == entity.code) {
                            entity.data?.let {
                                val adapter: BaseOrderAdapter = binding.recycler.adapter as BaseOrderAdapter
                                //判断是否还有更多的数据
                                // A page shorter than the 15 rows asked for is the last one. An
                                // empty next page steps the page back, so it is asked for again.
                                adapter.loadMoreStatus = if (it.size < 15) BaseRvAdapter.LoadMoreStatus.NO_MORE else BaseRvAdapter.LoadMoreStatus.IN_LOADING
                                if (it.isEmpty() && !isRefresh) page--
                                //绑定数据
                                adapter.addAll(it, isRefresh)
                                adapter.notifyItemChanged(adapter.list.size)
                            }
                        } else {
                            showToast(entity.msg)
                            val adapter: BaseOrderAdapter = binding.recycler.adapter as BaseOrderAdapter
                            if (isRefresh) {
                                //判断是否需要加载更多
                                adapter.loadMoreStatus = BaseRvAdapter.LoadMoreStatus.NO_DATA
                                adapter.notifyItemChanged(adapter.list.size)
                                adapter.list.clear()
                                adapter.notifyDataSetChanged()
                            } else {
                                page--
                                adapter.loadMoreStatus = BaseRvAdapter.LoadMoreStatus.NO_MORE
                                adapter.notifyItemChanged(adapter.list.size)
                            }
                        }
                    }
                }
        )

        // One success has two outcomes, chosen by orderBean.payType. With 10, the row stays and is
        // marked with isOffer = 1 and the entered mPrice. Any other value removes the row from the
        // list.
        mViewModel?.getData<Any>("receiveOrder")?.observe(
                this,
                object : Observer<BaseEntity<Any>> {
                    override fun onChanged(entity: BaseEntity<Any>) {
                        if (Contacts.HTTP_SUCCESS == entity.code) {
                            val adapter: BaseOrderAdapter = binding.recycler.adapter as BaseOrderAdapter
                            val list = adapter.list
                            if (10 == orderBean.payType) {
                                showToast("报价成功")
                                // Only the first row whose id matches is changed. If no row
                                // matches, only the toast shows.
                                for (index in list.indices) {
                                    if (list[index].id == orderBean.id) {
                                        list[index].isOffer = 1
                                        list[index].mPrice = mPrice
                                        adapter.notifyItemChanged(index)
                                        break
                                    }
                                }
                            } else {
                                showToast("接单成功")
                                for (index in list.indices) {
                                    if (list[index].id == orderBean.id) {
                                        // The break is needed: list.indices was taken before the
                                        // removal, so going on after removeAt would read past the
                                        // shortened list.
                                        list.removeAt(index)
                                        adapter.notifyItemRemoved(index)
                                        break
                                    }
                                }
                            }
                        } else {
                            showToast(entity.msg)
                        }
                    }
                }
        )

        // The server message is shown whatever the outcome. On success the matching row gets
        // mPrice as its addPrice and is redrawn.
        mViewModel?.getData<Any>("addPrice")?.observe(
                this,
                object : Observer<BaseEntity<Any>> {
                    override fun onChanged(entity: BaseEntity<Any>) {
                        showToast(entity.msg)
                        if (Contacts.HTTP_SUCCESS == entity.code) {
                            val adapter: BaseOrderAdapter = binding.recycler.adapter as BaseOrderAdapter
                            val list = adapter.list
                            for (index in list.indices) {
                                if (orderBean.id == list.get(index).id) {
                                    list.get(index).addPrice =mPrice
                                    adapter.notifyItemChanged(index)
                                    break
                                }
                            }
                        }
                    }
                }
        )

        // Result of the transfer started from alert style 5. On success the transferred order's
        // row is removed, and the loop stops at the first match.
        mViewModel?.getData<Any>("transferOrder")?.observe(
                this,
                object : Observer<BaseEntity<Any>> {
                    override fun onChanged(entity: BaseEntity<Any>) {
                        showToast(entity.msg)
                        if (Contacts.HTTP_SUCCESS == entity.code) {
                            val adapter: BaseOrderAdapter = binding.recycler.adapter as BaseOrderAdapter
                            val list = adapter.list
                            for (index in list.indices) {
                                if (orderBean.id == list.get(index).id) {
                                    list.removeAt(index)
                                    adapter.notifyItemRemoved(index)
                                    break
                                }
                            }
                        }
                    }
                }
        )

        // On success the matching row gets status 30 and the picked time label as visitTime.
        mViewModel?.getData<Any>("serviceTime")?.observe(
                this,
                object : Observer<BaseEntity<Any>> {
                    override fun onChanged(entity: BaseEntity<Any>) {
                        showToast(entity.msg)
                        if (Contacts.HTTP_SUCCESS == entity.code) {
                            val adapter: BaseOrderAdapter = binding.recycler.adapter as BaseOrderAdapter
                            val list = adapter.list
                            for (index in list.indices) {
                                if (orderBean.id == list.get(index).id) {
                                    list.get(index).status = 30
                                    list.get(index).visitTime =serviceTime
                                    adapter.notifyItemChanged(index)
                                    break
                                }
                            }
                        }
                    }
                }
        )

        // The loading popup is dismissed and the complete popup cleared whatever the outcome. Only
        // a success sets the row's status to 41.
        mViewModel?.getData<Any>("completeOrder")?.observe(
                this,
                object : Observer<BaseEntity<Any>> {
                    override fun onChanged(entity: BaseEntity<Any>) {
                        showToast(entity.msg)
                        loadPopup?.dismiss()
                        completePopup?.clear()
                        if (Contacts.HTTP_SUCCESS == entity.code) {
                            val adapter: BaseOrderAdapter = binding.recycler.adapter as BaseOrderAdapter
                            val list = adapter.list
                            for (index in list.indices) {
                                if (orderBean.id == list.get(index).id) {
                                    list.get(index).status = 41
                                    adapter.notifyItemChanged(index)
                                    break
                                }
                            }
                        }
                    }
                }
        )

        // Each successful upload adds its URL and starts the next photo, so uploads run one at a
        // time. With 3 photos: responses move photoIndex to 1, 2, then 3, and 3 == photos.size
        // sends completeOrder with 3 URLs, the supplement text and the popup's location. A failure
        // stops the chain and dismisses the loading popup.
        mViewModel?.getData<Any>("uploadImg")?.observe(
                this,
                object : Observer<BaseEntity<Any>> {
                    override fun onChanged(entity: BaseEntity<Any>) {
                        if (Contacts.HTTP_SUCCESS == entity.code) {
                            imgUrls.add(entity.dataUrl)
                            photoIndex++
                            if (photoIndex < photos.size) {
                                mViewModel?.uploadImg(photos.get(photoIndex))
                            } else {
                                mViewModel?.completeOrder(orderBean.id,imgUrls,supplement, completePopup?.locationInfo)
                            }
                        } else {
                            showToast(entity.msg)
                            loadPopup?.dismiss()
                        }
                    }
                }
        )

        // Uploads from the gallery picker all start together, so photoIndex here counts successful
        // responses, not positions. With 2 picked items, the post is sent after the second
        // success.
        mViewModel?.getData<Any>("uploadFile")?.observe(
                this,
                object : Observer<BaseEntity<Any>> {
                    override fun onChanged(entity: BaseEntity<Any>) {
                        if (Contacts.HTTP_SUCCESS == entity.code) {
                            imgUrls.add(entity.dataUrl)
                            photoIndex++
                            if (photoIndex == resultSize) {
                                // photoType is 1 or 2, set by the SelectHeadPopupWindow button
                                // that opened the picker, and sent as a string.
                                mViewModel?.videoPicturesPost(orderBean.id,photoType.toString(),imgUrls)
                            }
                        } else {
                            showToast(entity.msg)
                            loadPopup?.dismiss()
                        }
                    }
                }
        )

        // On success the list is reloaded from page 1 and replaces the current rows.
        mViewModel?.getData<Any>("videoPicturesPost")?.observe(
                this,
                object : Observer<BaseEntity<Any>> {
                    override fun onChanged(entity: BaseEntity<Any>) {
                        loadPopup?.dismiss()
                        if (Contacts.HTTP_SUCCESS == entity.code) {
                            page = 1
                            isRefresh = true
                            loadOrderList()
                        } else {
                            showToast(entity.msg)
                        }
                    }
                }
        )

        // On success the taken order's row is removed; the loop stops at the first match.
        mViewModel?.getData<Any>("receiveTransportOrder")?.observe(
                this,
                object : Observer<BaseEntity<Any>> {
                    override fun onChanged(entity: BaseEntity<Any>) {
                        if (Contacts.HTTP_SUCCESS == entity.code) {
                            val adapter: BaseOrderAdapter = binding.recycler.adapter as BaseOrderAdapter
                            val list = adapter.list
                            showToast("接单成功")
                            for (i in list.indices) {
                                if (list[i].id == orderBean.id) {
                                    list.removeAt(i)
                                    adapter.notifyItemRemoved(i)
                                    break
                                }
                            }
                        } else {
                            showToast(entity.msg)
                        }
                    }
                }
        )


        // On success the matching row gets status 40 and the picked time label as visitTime.
        mViewModel?.getData<Any>("arriveTime")?.observe(
                this,
                object : Observer<BaseEntity<Any>> {
                    override fun onChanged(entity: BaseEntity<Any>) {
                        if (Contacts.HTTP_SUCCESS == entity.code) {
                            val adapter: BaseOrderAdapter = binding.recycler.adapter as BaseOrderAdapter
                            val list = adapter.list
                            for (index in list.indices) {
                                if (orderBean.id == list.get(index).id) {
                                    list.get(index).status = 40
                                    list.get(index).visitTime =serviceTime
                                    adapter.notifyItemChanged(index)
                                    break
                                }
                            }
                        } else {
                            showToast(entity.msg)
                        }
                    }
                }
        )
    }

    /**
     * The result arrives in the myBond observer, which opens either the offer popup or alert style
     * 6.
     */
    protected fun myBond() {
        mViewModel?.myBond(serviceId.toString(), 0.toString());
    }

    override fun layoutId(): Int {
        return R.layout.fragment_base_order;
    }

    override fun registerEventBus(): Boolean {
        return true;
    }

    /**
     * Loads once, on the first resume while the fragment is visible. isLoaded is set before the
     * request, so later resumes do not reload. A hidden fragment waits for a later resume.
     */
    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            isLoaded = true
            isRefresh = true
            loadOrderList()
        }
    }

    /**
     * isLoading is set during the refresh so the scroll listener cannot start a following page
     * until the observer answers.
     */
    override fun onRefresh() {
        page = 1
        isRefresh = true
        isLoading = true
        loadOrderList()
    }

    /**
     * 加载订单
     */
    protected fun loadOrderList() {
        // The result arrives in the getOrderList or getMOrderList observer, and both handle paging
        // the same way.
        if (orderType == 0) {
            mViewModel?.getOrderList(serviceId, page)
        } else {
            mViewModel?.getMOrderList(serviceId, page, orderType)
        }
    }

    /**
     * 展示时间选择框
     */
    protected fun showTimePicker() {
        // Built only once. Later calls just show the existing picker, whose listener reads
        // orderBean and serviceId at the moment a time is picked.
        if (timePickerView == null) {
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            endDate[Calendar.YEAR] = startDate[Calendar.YEAR]
            // The selectable range runs from now to the last day of the following month. For
            // example, on 10 March it ends on 30 April. The day is set to 1 first, so on 31
            // January the month does not run over into March.
            endDate[Calendar.DAY_OF_MONTH] = 1
            // Calendar is lenient, so in December month 11 + 1 becomes January of the next year.
            // On 15 December the range ends on 31 January.
            endDate[Calendar.MONTH] = startDate[Calendar.MONTH] + 1
            endDate[Calendar.DAY_OF_MONTH] = endDate.getActualMaximum(Calendar.DAY_OF_MONTH)
            timePickerView = TimePickerBuilder(context, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View?) {
                    val time: Long = date.time
                    // The label shows the picked hour and minute; serviceId 4 picks no hour or
                    // minute, so its label ends in ":00". The server receives seconds, so
                    // 1,700,000,000,000 ms is sent as 1,700,000,000.
                    serviceTime = if (4 == serviceId) TimeFormatUtil.long2String(time, "yyyy.MM.dd HH") + ":00" else TimeFormatUtil.long2String(time, "yyyy.MM.dd HH:mm")
                    // Both requests carry orderBean.id and the time in seconds. Their observers
                    // apply serviceTime to the row.
                    if (4 == serviceId) {
                        mViewModel?.arriveTime(orderBean.id, time / 1000)
                    } else {
                        mViewModel?.serviceTime(orderBean.id, time / 1000)
                    }
                }
            }).setType(booleanArrayOf(true, true, true, serviceId != 4, serviceId != 4, false))
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setContentTextSize(18)//滚轮文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTitleText("")//标题文字
                    .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setSubmitColor(ActivityCompat.getColor(requireContext(), R.color.colorMain))//确定按钮文字颜色
                    .setCancelColor(ActivityCompat.getColor(requireContext(), R.color.colorTxtGray))//取消按钮文字颜色
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .build()
        }
        // The picker is shown again on every call, with the same range and columns.
        timePickerView?.show()
    }

    /**
     * 展示交易中订单订单的选择框
     */
    protected fun showOfferPopup(offerType: Int = 0) {
        // offerType is stored on each show because the popup is reused. 0 makes its confirm button
        // call receiveOrder; any other value calls addPrice.
        if (offerPopup == null) {
            offerPopup = OfferPopupWindow(activity!!)
            offerPopup?.onClickBtnListener = this
        }
        offerPopup?.setType(offerType)
        offerPopup?.showPopupWindow()
    }

    /**
     * 展示提示框
     * @param style
     */
    protected fun showAlertPopup(style: Int) {
        // The style is read back in onClickBtn as popupWindow.type. Only styles 6 and 5 have a
        // confirm action there.
        if (alertPopup == null) {
            alertPopup = AlertPopupWindow(activity!!)
            alertPopup?.onClickBtnListener = this
        }
        alertPopup?.setStyle(style)
        alertPopup?.showPopupWindow()
    }

    /**
     * 展示完成订单的dialog
     */
    protected fun showCompletePopup() {
        // This fragment is also registered as item listener, so taps in the popup's image list
        // reach onClickItem. Location is started on every show and is read as locationInfo when
        // completeOrder is sent.
        if (completePopup == null) {
            completePopup = CompletePopupWindow(activity!!)
            completePopup?.onClickBtnListener = this
            completePopup?.addOnClickItemListener(this)
        }
        completePopup?.startLocation()
        completePopup?.showPopupWindow()
    }

    /**
     * 展示获取图片的方式
     */
    private fun showPhotoPopup() {
        // Its album and camera buttons lead to jump2Album and jump2Camera.
        if (photoPoPup == null) {
            photoPoPup = PhotoPopupWindow(activity!!)
            photoPoPup?.onClickBtnListener = this
        }
        photoPoPup?.showPopupWindow()
    }

    /**
     * 展示正在加载dialog
     */
    private fun showLoadPopup() {
        // Dismissed by a failed upload and by the completeOrder and videoPicturesPost responses.
        if (loadPopup == null) {
            loadPopup = LoadPopupWindow(activity!!)
        }
        loadPopup?.setMsg("正在为您提交数据.....")
        loadPopup?.showPopupWindow()
    }

    /**
     * Dispatches on the popup's class, then on the clicked view id. Clicks on any other view do
     * nothing here.
     */
    override fun onClickBtn(popupWindow: BasePopupWindow<*>, view: View, tag: Int) {
        if (popupWindow is AlertPopupWindow) {//提醒
            if (view.id == R.id.popup_alert_sure_btn) {
                when (popupWindow.type) {
                    6 -> {//去绑定
                        val intent: Intent =
                                Intent(
                                        context,
                                        BondActivity::class.java
                                )
                        // serviceId is sent as a string together with the bond-payment activity
                        // type.
                        intent.putExtra("activity_type", Contacts.ACTIVITY_TYPE_BOND_PAYMENT)
                        intent.putExtra("serviceId", serviceId.toString())
                        startActivity(intent)
                    }
                    5 -> {//流转订单
                        mViewModel?.transferOrder(orderBean.id)
                    }
                }
            }
        } else if (popupWindow is OfferPopupWindow) {//提出价格
            if (view.id == R.id.popup_offer_sure_btn) {
                val inputPrice = popupWindow.inputPrice
                // An empty price returns without closing the popup or sending anything.
                if (TextUtils.isEmpty(inputPrice)) {
                    return
                }

                // Stored before the request so the receiveOrder or addPrice observer can copy it
                // into the row.
                mPrice= inputPrice

                if (popupWindow.offerType == 0) {
                    mViewModel?.receiveOrder(orderBean.id, inputPrice)
                } else {
                    mViewModel?.addPrice(orderBean.id, inputPrice)
                }
                popupWindow.dismiss()
            }
        } else if (popupWindow is CompletePopupWindow) {
            if (view.id == R.id.popup_complete_btn) {
                val list = popupWindow.list
                // Submitting with no image shows a toast and keeps the popup open.
                if (list.size <= 0) {
                    showToast("请至少添加一张图片")
                    return
                }
                // Upload state is reset before the first upload because the uploadImg observer
                // reads photoIndex, photos and imgUrls as the chain goes on.
                photoIndex = 0
                imgUrls.clear()
                photos.clear()
                for (bean in list) {
                    photos.add(File(bean.path))
                }
                // The supplement text is read now, before the popup is dismissed, and sent later
                // with completeOrder.
                supplement = popupWindow.getSupplement()
                mViewModel?.uploadImg(photos.get(photoIndex))

                // Dismissing does not clear the popup's images. The completeOrder observer clears
                // them once the submit answers.
                popupWindow.dismiss()
                showLoadPopup()
            }
        } else if (popupWindow is PhotoPopupWindow) {
            when (view.id) {
                R.id.popup_photo_album -> {
                    jump2Album()
                }
                R.id.popup_photo_camera -> {
                    jump2Camera()
                }
            }
        }else if(popupWindow is SelectHeadPopupWindow){
            when(view.id){
                R.id.tv_take_photo->{
                    photoType=1
                    goAlbum()
                    popupSelectHeadPopup?.dismiss()
                }
                R.id.tv_album->{
                    photoType=2
                    goAlbum()
                    popupSelectHeadPopup?.dismiss()
                }
            }
        }
    }

    //一些变量
    private var photoIndex = 0
    /**
     * Number of items the gallery picker returned. The uploadFile observer posts once photoIndex,
     * shared with the photo upload chain, reaches it.
     */
    private var resultSize = 0

    /**
     * Text from the complete popup, captured on submit and sent with completeOrder.
     */
    private var supplement = ""
    /**
     * Set to 1 or 2 by SelectHeadPopupWindow before the picker opens.
     */
    private var photoType=1;

    /**
     * Files for the one-at-a-time upload chain. Only the complete flow fills it.
     */
    private var photos: ArrayList<File> = ArrayList()
    /**
     * Uploaded URLs in the order the responses arrive. Each flow clears it before starting.
     */
    private var imgUrls: ArrayList<String> = ArrayList()

    /**
     * Only taps from an ImageAdapter are handled. A tap on the last cell opens the photo source
     * popup, and the remove button drops that image.
     */
    override fun onClickItem(adapter: BaseRvAdapter<*>, view: View, position: Int, tag: Int) {
        if (adapter is ImageAdapter) {
            when (view.id) {
                R.id.item_image_iv -> {
                    //添加图片
                    if (position == adapter.list.size - 1) {
                        showPhotoPopup()
                    }
                }
                R.id.item_image_reduce -> {
                    //删除图片
                    adapter.list.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            }
        }
    }

    /**
     * If isPermission returns false nothing opens here; onRequestPermissionsResult calls this
     * again once the permission is granted. The complete popup must already exist.
     */
    private fun jump2Album() {
        if (PermissionHelper.getInstance(requireContext())
                        .isPermission(this, arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE), PermissionHelper.PERMISSION_TYPE_READ_ALBUM)){

            val intent: Intent =
                    Intent(requireContext(), AlbumActivity::class.java)
            // Caps the selection at 9 images in total: with 3 already added, up to 6 more can be
            // picked.
            intent.putExtra("max_count", 9 - completePopup!!.list.size)
            // The class name is matched in onEvent(AlbumEvent), so only a fragment of this same
            // subclass takes the picked albums.
            intent.putExtra("clazz_name", javaClass.simpleName)
            startActivity(intent)
        }
    }

    /**
     * Photo file the camera is asked to write to. onActivityResult reads it after the camera
     * returns.
     */
    private var photoFile: File? = null
    private fun jump2Camera() {
        if (PermissionHelper.getInstance(requireContext())
                        .isPermission(this, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), PermissionHelper.PERMISSION_TYPE_CAMERA)){

            // The cache directory is created if missing, and the file gets a millisecond timestamp
            // name so each shot has its own path.
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val file = File(CacheUtil.CACHE_IMG)
            if (!file.exists()) {
                file.mkdirs()
            }
            photoFile = File(file, System.currentTimeMillis().toString() + ".jpeg")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.file2Uri(requireContext(), photoFile!!))
            // The request code is matched in onActivityResult to pick up photoFile.
            startActivityForResult(intent, Contacts.ACTIVITY_RESULT_TAKE_PICTURE)
        }
    }

    // 选择图片
    private var popupSelectHeadPopup: SelectHeadPopupWindow?=null

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        // The codes match the permission checks in jump2Camera and jump2Album. On grant, the
        // same jump runs again and re-checks the permission.
        if (PermissionHelper.PERMISSION_TYPE_CAMERA == requestCode) {
            if (grantResults.get(0) == PackageManager.PERMISSION_GRANTED) { //同意了打开相机的申请
                jump2Camera()
            } else {
                // When permission is refused, a snackbar asks the user to grant it from the
                // settings.
                showSnackBarForPermission(binding.recycler, "打开相机需要系统权限，现在去设置吧")
            }
        } else if (PermissionHelper.PERMISSION_TYPE_READ_ALBUM == requestCode) {
            if (grantResults.get(0) == PackageManager.PERMISSION_GRANTED) { //同意了打开相册的申请
                jump2Album()
            } else {
                showSnackBarForPermission(binding.recycler, "打开相册需要系统权限，现在去设置吧")
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * setText is called only when the popup is first created; later calls reuse the same popup.
     */
    protected fun  showPopup() {
        if (popupSelectHeadPopup == null) {
            popupSelectHeadPopup = SelectHeadPopupWindow(requireActivity())
            popupSelectHeadPopup?.setText()
            popupSelectHeadPopup?.onClickBtnListener = this
        }
        popupSelectHeadPopup?.showPopupWindow()
    }

    /**
     * Opens the gallery for images and videos: 1 to 5 items, at most one video of up to 10
     * seconds, with compression on. The result goes straight to upload.
     */
    private fun goAlbum() {
        //打开相册
        PictureSelector.create(this).openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(false)//主题
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .minSelectNum(1)
                .maxSelectNum(5)
                .maxVideoSelectNum(1)//最大视频选择数
                .videoMaxSecond(10)//秒
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .isCompress(true)
                .synOrAsy(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .setCircleDimmedColor(ContextCompat.getColor(requireContext(), R.color.colorTransparent))
                .showCropFrame(false)
                .showCropGrid(false)
                .minimumCompressSize(100)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    // Upload state is reset, the loading popup shown, and every item's upload
                    // started at once. The uploadFile observer counts the responses against
                    // resultSize.
                    override fun onResult(result: MutableList<LocalMedia?>) {
                        //图片选择结果回调

                        imgUrls.clear()
                        photos.clear()
                        photoIndex = 0
                        resultSize = result.size
                        showLoadPopup()
                        for (local in result) {
                            mViewModel?.uploadFile(File(local?.realPath))
                        }
                    }

                    // Cancelling the picker changes no state and uploads nothing.
                    override fun onCancel() {}
                })
    }

    /**
     * resultCode is not checked. A cancelled shot leaves the target file empty or missing, and
     * File.length() is 0 in both cases, so it is skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (Contacts.ACTIVITY_RESULT_TAKE_PICTURE == requestCode) {
            if (null != photoFile) {
                if (photoFile!!.length() == 0L) {
                    return
                }
                // The photo is added only if the complete popup exists; otherwise the captured
                // file is left unused.
                if (null != completePopup) {
                    val bean = AlbumBean()
                    bean.path = photoFile!!.absolutePath
                    completePopup!!.add(bean)
                }
            }
        }
    }

    /**
     * Delivered on the main thread. Events named for another class are ignored, because every
     * subclass shares this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AlbumEvent) {
        if (!TextUtils.equals(event.clazzName, javaClass.simpleName)) {
            return
        }
        completePopup?.addAll(event.albums)
    }

    /**
     * A PayEvent sets isBond directly, without waiting for the isBond request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayEvent) {
        isBond = true
    }

    /**
     * Called once in initView. The returned adapter must stay the recycler's adapter, because
     * every observer casts it back to BaseOrderAdapter.
     */
    abstract fun <T : BaseOrderAdapter> getAdapter(): T
}
