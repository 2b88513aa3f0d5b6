/*
 * Lists install orders and turns taps on each row's controls into order actions. newInstance puts
 * a service id and an order type into the arguments. getAdapter copies them into inherited fields,
 * then builds a DInstallAdapter with one footer and this fragment as its click listener.
 * onClickItem saves the tapped bean as orderBean and picks an action from the view id and the
 * bean's status. Clicks from any other adapter go to the superclass.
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
import cn.com.soltenia.android.furniture.view.adapter.DInstallAdapter

class DInstallFragment : BaseOrderFragment(), BaseRvAdapter.OnClickItemListener {

    companion object {
        @JvmStatic
        fun newInstance(serviceId: Int, orderType: Int): DInstallFragment {
            val fragment = DInstallFragment()
            val bundle = Bundle()
            bundle.putInt("service_id", serviceId)
            bundle.putInt("order_type", orderType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * If a key is missing from the arguments, the defaults apply: serviceId becomes 1 and
     * orderType becomes 0.
     */
    override fun <T : BaseOrderAdapter> getAdapter(): T {
        arguments?.let {
            serviceId = it.getInt("service_id", 1)
            orderType = it.getInt("order_type", 0)
        }
        return DInstallAdapter(context!!, arrayListOf<OrderBean>()).apply {
            footCount = 1
            onClickItemListener = this@DInstallFragment
        } as T
    }

    override fun onClickItem(adapter: BaseRvAdapter<*>, view: View, position: Int, tag: Int) {
        if (adapter is DInstallAdapter) {
            val bean = adapter.list[position]
            // This is set on every tap from this adapter, even when no branch below matches the
            // view id.
            orderBean = bean
            when (view.id) {
                R.id.item_order_sure_btn -> {// 确定
                    // On this button, any status other than 10, 21 or 40 does nothing.
                    when (bean.status) {
                        10 -> { // 等待接单 需要交保证金
                            // Pay type 10 calls myBond. Any other pay type calls receiveOrder with
                            // the bean's id and price.
                            if (bean.payType == 10) myBond()
                            else mViewModel?.receiveOrder(bean.id, bean.price)
                        }
                        21 -> showTimePicker()
                        40 -> showCompletePopup() // 点击完成
                    }
                }

                R.id.item_order_chargeback_btn -> {//退单或者报价
                    // Status 40 opens showOfferPopup(1). Every other status opens
                    // showAlertPopup(5).
                    if (40 == bean.status) showOfferPopup(1)
                    else showAlertPopup(5)
                }

                R.id.item_order_phone_tv -> {
                    // A null or empty phone skips dialing.
                    if (!TextUtils.isEmpty(bean.phone)) {
                        PhoneUtil.dialPhone(activity!!, bean.phone)
                    }
                }

                R.id.item_order_content_tv -> {//查看图片
                    // Only urls that start with http are kept, in install order. If none qualify,
                    // no activity starts. PhotoActivity opens at index 0 of this list.
                    val urlList = arrayListOf<String>()
                    bean.installs.forEach {
                        it.urls.forEach { url -> if (url.startsWith("http")) urlList.add(url) }
                    }
                    if (urlList.size > 0)
                        startActivity(Intent(context!!, PhotoActivity::class.java).apply {
                            putExtra("index", 0)
                            putStringArrayListExtra("image_urls", urlList)
                        })
                }

                R.id.item_order_order_phone_tv -> {
                    if (!TextUtils.isEmpty(bean.orderPhone)) {
                        PhoneUtil.dialPhone(activity!!, bean.orderPhone)
                    }
                }

            }
        } else super.onClickItem(adapter, view, position, tag)
    }

}
