/*
 * Shows a paged, pull-to-refresh list of install orders for one service id and lets the user take
 * an order or quote a price for it. Requests go through InstallVM, and their results come back on
 * LiveData keyed "myBond", "getOrderList" and "receiveOrder", which initObserver handles. page,
 * isRefresh and isLoading are shared by the scroll listener, onRefresh, onResume and the list
 * observer: callers set them before a request, and the observer reads them to choose between
 * replacing and appending rows. A tapped order is kept in orderBean, so the bond check, the price
 * popup and the receive result all act on that same order.
 */
package cn.com.soltenia.android.furniture.view.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BaseFragment
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.utils.MLog
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.FragmentInstallBinding
import cn.com.soltenia.android.furniture.model.BondBean
import cn.com.soltenia.android.furniture.model.OrderBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.activity.BondActivity
import cn.com.soltenia.android.furniture.view.activity.PhotoActivity
import cn.com.soltenia.android.furniture.view.adapter.InstallAdapter
import cn.com.soltenia.android.furniture.view.popup.AlertPopupWindow
import cn.com.soltenia.android.furniture.view.popup.OfferPopupWindow
import cn.com.soltenia.android.furniture.view_model.InstallVM

/**
 * Created nowhere: the BaseOrderFragment pages list and take install orders on the home tab.
 */
class InstallFragment : BaseFragment<FragmentInstallBinding, InstallVM>(),
    BaseRvAdapter.OnClickItemListener, BasePopupWindow.OnClickBtnListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the "service_id" argument in initView, keeping 1 when no arguments are set, and
     * passed with every order-list request.
     */
    private var serviceId = 1
    /**
     * One-based page number; it is reset to 1 on refresh, raised by the scroll listener and
     * stepped back when a load-more fails.
     */
    private var page = 1
    /**
     * True when the next list result should replace the rows rather than be appended to them.
     */
    private var isRefresh = true
    /**
     * Set while a list request is in flight, so scrolling does not send a second one; cleared
     * first thing in the list observer.
     */
    private var isLoading = false

    /**
     * The order last tapped in the list, read by the bond, popup and receive callbacks that follow
     * the tap.
     */
    private var orderBean: OrderBean = OrderBean()
    /**
     * Price typed into the offer popup, kept until the receive result so it can be written into
     * the matching row.
     */
    private var mPrice: String = ""

    private var alertPopup: AlertPopupWindow? = null
    private var offerPopup: OfferPopupWindow? = null

    companion object {
        @JvmStatic
        fun newInstance(serviceId: Int): InstallFragment {
            val fragment = InstallFragment()
            val bundle = Bundle()
            bundle.putInt("service_id", serviceId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId() = R.layout.fragment_install

    override fun getViewModel(): InstallVM? {
        // Builds the view model through its no-argument constructor rather than fetching one from
        // a ViewModelStore.
        return ViewModelProvider.NewInstanceFactory().create(InstallVM::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = arguments
        if (bundle != null) {
            serviceId = bundle.getInt("service_id", 1)
        }
        binding?.let {
            it.installRefreshLayout.run {
                setColorSchemeResources(
                    android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light
                )
                setOnRefreshListener(this@InstallFragment)
            }
            it.installRecycler.layoutManager = LinearLayoutManager(context)
            // The list starts empty and is filled by the "getOrderList" observer.
            val adapter = InstallAdapter(context!!, ArrayList<OrderBean>())
            adapter.serviceId = serviceId
            // With one foot row, position list.size is the row after the last order, which is why
            // status changes notify that position.
            adapter.footCount = 1
            adapter.onClickItemListener = this
            it.installRecycler.adapter = adapter

            it.installRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls can trigger a load-more.
                    if (dy > 0) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                        val visibleCount = layoutManager.childCount
                        val totalCount = layoutManager.itemCount
                        // Fires when the last row is on screen, e.g. first visible 10, 6 visible,
                        // 16 in total: 10 + 6 >= 16.
                        if (firstVisibleItem + visibleCount >= totalCount) {
                            if (!isLoading) {
                                val myAdapter = recyclerView.adapter as InstallAdapter
                                // The foot row shows loading before the request goes out.
                                myAdapter.loadMoreStatus = BaseRvAdapter.LoadMoreStatus.IN_LOADING
                                myAdapter.notifyItemChanged(myAdapter.list.size)
                                page++
                                isRefresh = false
                                isLoading = true
                                mViewModel?.getOrderList(serviceId, page)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun initObserver() {
        super.initObserver()
        // After the bond check, a money value of exactly 0.0 opens the price popup; any other
        // value opens alert style 6, whose confirm button leads to BondActivity.
        mViewModel?.getData<BondBean>("myBond")?.observe(this, Observer<BaseEntity<BondBean>> {
            if (Contacts.HTTP_SUCCESS == it.code) {
                val data = it.data
                if (null != data) {
                    if (data.money == 0.0) {
                        showOfferPopup()
                    } else {
                        showAlertPopup(6)
                    }
                }
            } else {
                showToast(it.msg)
            }
        })
        mViewModel?.getData<ArrayList<OrderBean>>("getOrderList")?.observe(this, Observer<BaseEntity<ArrayList<OrderBean>>> {
            // Both flags are cleared before the code is checked, so the spinner stops and
            // scrolling can load again even after a failure.
            isLoading = false
            binding.installRefreshLayout.isRefreshing = false
            if (Contacts.HTTP_SUCCESS == it.code) {
                val data = it.data
                if (null != data) {
                    val myAdapter = binding.installRecycler.adapter as InstallAdapter
                    // A page shorter than the 15 rows asked for is the last one. An empty next
                    // page steps the page back, so it is asked for again.
                    myAdapter.loadMoreStatus = if (data.size < 15) BaseRvAdapter.LoadMoreStatus.NO_MORE else BaseRvAdapter.LoadMoreStatus.IN_LOADING
                    if (data.isEmpty() && !isRefresh) page--
                    myAdapter.addAll(data, isRefresh)
                    myAdapter.notifyItemChanged(myAdapter.list.size)
                }
            } else {
                showToast(it.msg)
                val myAdapter = binding.installRecycler.adapter as InstallAdapter
                // A failed refresh empties the list and shows the no-data state in the foot row.
                if (isRefresh) {
                    myAdapter.loadMoreStatus = BaseRvAdapter.LoadMoreStatus.NO_DATA
                    myAdapter.notifyItemChanged(myAdapter.list.size)
                    myAdapter.list.clear()
                    myAdapter.notifyDataSetChanged()
                } else {
                    // A failed load-more steps the page back, so the next scroll asks for the same
                    // page again.
                    page--
                    myAdapter.loadMoreStatus = BaseRvAdapter.LoadMoreStatus.NO_MORE
                    myAdapter.notifyItemChanged(myAdapter.list.size)
                }
            }
        })

        // The change is applied only to the first row whose id matches orderBean.id; when no row
        // matches, only the toast is shown.
        mViewModel?.getData<Any>("receiveOrder")?.observe(this, Observer<BaseEntity<Any>> {
            if (Contacts.HTTP_SUCCESS == it.code) {
                val myAdapter = binding.installRecycler.adapter as InstallAdapter
                val installBeanList = myAdapter.list
                // For payType 10 the row stays and is marked as offered with the typed price; for
                // any other type the row is removed.
                if (orderBean.payType == 10) {//报价
                    showToast("报价成功")
                    val num = installBeanList.size
                    for (i in 0 until num) {
                        if (installBeanList[i].id == orderBean.id) {
                            installBeanList[i].isOffer = 1
                            installBeanList[i].mPrice = mPrice
                            myAdapter.notifyItemChanged(i)
                            return@Observer
                        }
                    }
                } else {//接单
                    showToast("接单成功")
                    val num = installBeanList.size
                    for (i in 0 until num) {
                        if (installBeanList[i].id == orderBean.id) {
                            installBeanList.removeAt(i)
                            myAdapter.notifyItemRemoved(i)
                            return@Observer
                        }
                    }
                }
            } else {
                showToast(it.msg)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // isLoaded comes from BaseFragment; the first list load runs once, on the first resume
        // while the fragment is visible, using the current page.
        if (!isLoaded) {
            if (!isHidden) {
                isLoaded = true
                isRefresh = true
                mViewModel?.getOrderList(serviceId, page)
            }
        }
    }

    fun <T : BaseRvAdapter<*>> getAdapter(): T {
        // Unchecked cast: the caller's T must match the InstallAdapter that initView installs, or
        // a ClassCastException follows.
        return binding.installRecycler.adapter as T
    }

    override fun onClickItem(adapter: BaseRvAdapter<*>, view: View, position: Int, tag: Int) {
        if (adapter is InstallAdapter) {
            val bean = adapter.list[position]
            // Kept so the callbacks for this tap know which order they act on.
            orderBean = bean
            when (view.id) {
                R.id.item_install_btn -> {
                    // payType 10 orders need a price: the bond is checked first and the popup
                    // comes from the "myBond" observer. Other orders are taken at once at their
                    // listed price.
                    if (bean.payType == 10) {
                        mViewModel?.myBond(bean.serviceId, "0")
                    } else {
                        mViewModel?.receiveOrder(bean.id, bean.price)
                    }
                }
                R.id.item_install_content_tv -> {
                    // Collects every link starting with "http" from all install entries; when none
                    // are found, the tap does nothing.
                    val imageUrls = ArrayList<String>()
                    val installs = bean.installs
                    for (item in installs) {
                        val urls = item.urls
                        for (url in urls) {
                            if (url.startsWith("http")) {
                                imageUrls.add(url)
                            }
                        }
                    }
                    if (imageUrls.size > 0) {
                        val intent = Intent(context!!, PhotoActivity::class.java)
                        // The viewer opens on the first collected image.
                        intent.putExtra("index", 0)
                        intent.putStringArrayListExtra("image_urls", imageUrls)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun showOfferPopup() {
        // The popup is built once and reused on later taps.
        if (null == offerPopup) {
            offerPopup = OfferPopupWindow(activity!!)
            offerPopup?.onClickBtnListener = this
        }
        offerPopup?.showPopupWindow()
    }

    override fun onClickBtn(popupWindow: BasePopupWindow<*>, view: View, tag: Int) {
        if (popupWindow is OfferPopupWindow) {
            when (view.id) {
                R.id.popup_offer_sure_btn -> {
                    val inputPrice = popupWindow.inputPrice
                    MLog.i("price = $inputPrice")
                    // With empty input the popup stays open and no request is sent.
                    if (TextUtils.isEmpty(inputPrice)) return
                    // Saved before the request so the "receiveOrder" observer can copy it into the
                    // row.
                    mPrice = inputPrice
                    mViewModel?.receiveOrder(orderBean.id, inputPrice)
                    popupWindow.dismiss()
                }
            }
        } else if (popupWindow is AlertPopupWindow) {
            when (view.id) {
                R.id.popup_alert_sure_btn -> {
                    // Type 6 is the style that the "myBond" observer shows when the bond money is
                    // not 0.0.
                    if (popupWindow.type == 6) {//去提交保证金
                        val intent = Intent(context, BondActivity::class.java)
                        intent.putExtra("activity_type", Contacts.ACTIVITY_TYPE_BOND_PAYMENT)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        page = 1
        isRefresh = true
        // Marked as loading so the scroll listener cannot start a page-2 request while the refresh
        // is pending.
        isLoading = true
        mViewModel?.getOrderList(serviceId, page)
    }

    fun showAlertPopup(style: Int) {
        // Built once and reused; the style is applied again on each call because one window serves
        // every style.
        if (null == alertPopup) {
            alertPopup = AlertPopupWindow(activity!!)
            alertPopup?.onClickBtnListener = this
        }
        alertPopup?.setStyle(style)
        alertPopup?.showPopupWindow()
    }
}
