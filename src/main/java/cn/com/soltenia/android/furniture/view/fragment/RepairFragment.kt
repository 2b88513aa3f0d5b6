/*
 * Handles row taps for a RepairAdapter order list. The tapped order is copied into the inherited
 * orderBean field, and the clicked view id then chooses a photo viewer, chargeback dialogs, a
 * status-driven confirm action or the phone dialer. Unlike the install list, confirm has no status
 * 30 branch. The two phone fields always dial phone and orderPhone, with no childTypeId switch.
 * getAdapter reads the newInstance arguments into the inherited serviceId and orderType and
 * registers this fragment as the adapter's click listener; taps from other adapters fall through
 * to the base class.
 */
package cn.com.soltenia.android.furniture.view.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.utils.PhoneUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.view.activity.PhotoActivity
import cn.com.soltenia.android.furniture.view.adapter.BaseOrderAdapter
import cn.com.soltenia.android.furniture.view.adapter.RepairAdapter

/**
 * 维修
 */
class RepairFragment: BaseOrderFragment(),BaseRvAdapter.OnClickItemListener {

    override fun onClickItem(adapter: BaseRvAdapter<*>, view: View, position: Int, tag: Int) {
        if (adapter is RepairAdapter) {
            // position indexes adapter.list without a bounds check; the order is stored on the
            // fragment before any branch runs.
            val orderBean = adapter.list[position]
            orderBean.let {
                this@RepairFragment.orderBean = it
            }
            when (view.id) {
                R.id.item_order_content_tv->{
                    // Only URLs starting with "http" are kept, "https" included; the viewer opens
                    // at index 0 and only if the list is non-empty.
                    val imageUrlList = arrayListOf<String>()
                    orderBean.installs.forEach{
                        it.urls.forEach { url->
                            if(url.startsWith("http")){
                                imageUrlList.add(url)
                            }
                        }
                    }
                    if(imageUrlList.size>0){
                        val intent = Intent(context!!,PhotoActivity::class.java)
                        intent.putExtra("index",0)
                        intent.putStringArrayListExtra("image_urls",imageUrlList)
                        startActivity(intent)
                    }
                }
                R.id.item_order_chargeback_btn -> {
                    // Status 40 opens the offer popup with 1; any other status opens the alert
                    // popup with 5.
                    if(40 == orderBean.status){
                        showOfferPopup(1)
                    }else{
                        showAlertPopup(5)
                    }
                }
                R.id.item_order_sure_btn -> {
                    // Only statuses 10, 21 and 40 act, so 30 or any other status leaves the tap
                    // without effect. Status 10 with payType 10 calls myBond; otherwise id and
                    // price go to receiveOrder when mViewModel is non-null.
                    when(orderBean.status){
                        10->{
                            if(orderBean.payType==10){
                                myBond()
                            }else{
                                mViewModel?.let {
                                    it.receiveOrder(orderBean.id,orderBean.price)
                                }                            }
                        }
                        21->{
                            showTimePicker()
                        }
                        40->{
                            showCompletePopup()
                        }
                    }
                }
                R.id.item_order_phone_tv -> {
                    // A null or empty number skips dialing; activity!! throws if the fragment is
                    // not attached.
                    if(!TextUtils.isEmpty(orderBean.phone)){
                        PhoneUtil.dialPhone(activity!!,orderBean.phone)
                    }
                }
                R.id.item_order_order_phone_tv->{
                    if(!TextUtils.isEmpty(orderBean.orderPhone)){
                        PhoneUtil.dialPhone(activity!!,orderBean.orderPhone)
                    }
                }
            }
        }else{
            super.onClickItem(adapter, view, position, tag)
        }
    }

    /**
     * Reads serviceId (default 1) and orderType (default 0) before building the empty adapter with
     * footCount 1.
     */
    override fun <T : BaseOrderAdapter> getAdapter(): T {
        arguments?.let {
            serviceId = it.getInt("service_id", 1)
            orderType = it.getInt("order_type", 0)
        }
        return RepairAdapter(context!!, arrayListOf()).apply {
            footCount = 1
            onClickItemListener = this@RepairFragment
        } as T
    }

    companion object {
        @JvmStatic
        fun newInstance(serviceId: Int, orderType: Int): RepairFragment {
            val repairFragment = RepairFragment()
            val bundle = Bundle().apply {
                putInt("service_id", serviceId)
                putInt("order_type", orderType)
            }
            repairFragment.arguments = bundle
            return repairFragment
        }
    }
}
