/*
 * Builds the transport-order list screen and acts on taps inside its rows. newInstance puts a
 * service id and an order type into the fragment arguments. getAdapter reads them back into the
 * inherited serviceId and orderType fields and creates a TransportAdapter that reports item clicks
 * to this fragment. onClickItem records the tapped order in orderBean, then dials a phone number,
 * opens a photo viewer, or picks an action from the order's status and payment type. Clicks from
 * any other adapter go to the base class.
 */
package cn.com.soltenia.android.furniture.view.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.utils.PhoneUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.OrderBean
import cn.com.soltenia.android.furniture.view.activity.PhotoActivity
import cn.com.soltenia.android.furniture.view.adapter.BaseOrderAdapter
import cn.com.soltenia.android.furniture.view.adapter.TransportAdapter

class TransportFragment : BaseOrderFragment(), BaseRvAdapter.OnClickItemListener {

    companion object {
        @JvmStatic
        fun newInstance(serviceId: Int, orderType: Int): TransportFragment {
            val bundle = Bundle()
            bundle.putInt("service_id", serviceId)
            bundle.putInt("order_type", orderType)

            val fragment = TransportFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun <T : BaseOrderAdapter> getAdapter(): T {
        val bundle = arguments
        if (bundle != null) {
            // A missing key falls back to service id 1 or order type 0; with no bundle at all, the
            // inherited values stay unchanged.
            serviceId = bundle.getInt("service_id", 1)
            orderType = bundle.getInt("order_type", 0)
        }

        // The adapter starts with an empty list.
        val adapter = TransportAdapter(context!!, ArrayList<OrderBean>())
        adapter.footCount = 1
        adapter.onClickItemListener = this@TransportFragment
        return adapter as T
    }

    override fun onClickItem(adapter: BaseRvAdapter<*>, view: View, position: Int, tag: Int) {
        if (adapter is TransportAdapter) {
            val bean = adapter.list[position]
            // orderBean is set on every click from this adapter, including taps that lead to no
            // action.
            orderBean = bean

            when (view.id) {
                R.id.item_order_order_phone_tv -> {
                    if (!TextUtils.isEmpty(bean.orderPhone)) {
                        PhoneUtil.dialPhone(activity!!, bean.orderPhone)
                    }
                }
                R.id.item_transport_phone_tv -> {
                    if (!TextUtils.isEmpty(bean.phone)) {
                        PhoneUtil.dialPhone(activity!!, bean.phone)
                    }
                }
                R.id.item_transport_btn -> {
                    // the button's action depends on the order status
                    when (bean.status) {
                        10 -> {
                            if (bean.payType == 10) {
                                myBond()
                            } else {
                                mViewModel?.receiveOrder(bean.id, bean.price)
                            }
                        }
                        30 -> {
                            if (!isBond) {
                                showAlertPopup(6)
                            } else {
                                mViewModel?.receiveTransportOrder(bean.id)
                            }
                        }
                        21, 31 -> {
                            showTimePicker()
                        }
                    }
                }
                R.id.item_transport_sender_content_tv -> {
                    // URLs are collected across all installs in order, keeping only those that
                    // start with "http", so "https" ones pass too. For example, installs holding
                    // two such URLs and one local path yield a list of two.
                    val list = ArrayList<String>()
                    for (install in bean.installs) {
                        for (url in install.packageUrls) {
                            if (url.startsWith("http")) {
                                list.add(url)
                            }
                        }
                    }
                    // No activity starts when no URL qualifies; otherwise the viewer opens at the
                    // first image.
                    if (list.size > 0) {
                        val intent = Intent(context!!, PhotoActivity::class.java)
                        intent.putExtra("index", 0)
                        intent.putStringArrayListExtra("image_urls", list)
                        startActivity(intent)
                    }
                }
                R.id.item_transport_chargeback_btn -> {
                    // Only status 40 opens offer popup 1; every other status shows alert 5.
                    if (40 == bean.status) {
                        showOfferPopup(1)
                    } else {
                        showAlertPopup(5)
                    }
                }
            }
        } else {
            // Clicks from an adapter that is not a TransportAdapter are left to the base class.
            super.onClickItem(adapter, view, position, tag)
        }
    }
}
