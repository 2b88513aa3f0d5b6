/*
 * Handles taps on rows of a PInstallAdapter order list. Each tap first copies the tapped order
 * into the inherited orderBean field. The clicked view id then picks a dialog, a photo viewer, a
 * view-model call or the phone dialer. Taps from any other adapter go to the base-class handler.
 * getAdapter reads service_id and order_type from the arguments that newInstance stores, and
 * registers this fragment as the adapter's click listener, which is how taps reach onClickItem.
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
import cn.com.soltenia.android.furniture.view.adapter.PInstallAdapter

class PInstallFragment: BaseOrderFragment(),BaseRvAdapter.OnClickItemListener{

    override fun onClickItem(adapter: BaseRvAdapter<*>, view: View, position: Int, tag: Int) {
        if(adapter is PInstallAdapter){
            // position indexes adapter.list directly, with no bounds check.
            val orderBean = adapter.list[position]
            orderBean.let {
                // The shared orderBean field already holds the tapped order by the time any popup
                // or view-model method below runs.
                this@PInstallFragment.orderBean = it
            }
            when (view.id) {
                R.id.item_order_chargeback_btn -> {
                    // Status exactly 40 opens the offer popup with argument 1; every other status
                    // opens the alert popup with argument 5.
                    if(40 == orderBean.status){
                        showOfferPopup(1)
                    }else{
                        showAlertPopup(5)
                    }
                }
                R.id.item_order_content_tv->{
                    // Install records are walked in order, and only URLs starting with "http" are
                    // kept, so "https" values pass too. Anything else, such as a relative path, is
                    // skipped.
                    val imageUrlList = arrayListOf<String>()
                    orderBean.installs.forEach{
                        it.urls.forEach { url->
                            if(url.startsWith("http")){
                                imageUrlList.add(url)
                            }
                        }
                    }
                    // The viewer opens at index 0 only if at least one URL survived; context!!
                    // throws if the fragment is detached.
                    if(imageUrlList.size>0){
                        val intent = Intent(context!!,PhotoActivity::class.java)
                        intent.putExtra("index",0)
                        intent.putStringArrayListExtra("image_urls",imageUrlList)
                        startActivity(intent)
                    }
                }
                R.id.item_order_sure_btn -> {
                    // Only statuses 10, 21, 30 and 40 act; any other status makes the confirm tap
                    // do nothing. For status 10, payType 10 goes to myBond; otherwise the order's
                    // id and price go to receiveOrder, which is skipped while mViewModel is null.
                    when(orderBean.status){
                        10->{
                            if(orderBean.payType==10){
                                myBond()
                            }else{
                                mViewModel?.let {
                                    it.receiveOrder(orderBean.id,orderBean.price)
                                }
                            }
                        }
                        21->{
                            showTimePicker()
                        }
                        30->{
                            // Status 30 shows the popup only while videoPicturesUrl is null or
                            // empty; once it is set, the tap does nothing.
                            if(orderBean.videoPicturesUrl.isNullOrEmpty()) {
                                showPopup()
                            }
                        }
                        40->{
                            showCompletePopup()
                        }
                    }


                }

                R.id.item_order_phone_tv -> {
                    // childTypeId "4" switches dialing to returnPhone instead of phone; a null or
                    // empty number means no dial, and activity!! throws when detached.
                    if("4"==orderBean.childTypeId){
                        if(!TextUtils.isEmpty(orderBean.returnPhone)){
                            PhoneUtil.dialPhone(activity!!,orderBean.returnPhone)
                        }
                    }else{
                        if(!TextUtils.isEmpty(orderBean.phone)){
                            PhoneUtil.dialPhone(activity!!,orderBean.phone)
                        }
                    }
                }
                R.id.item_order_order_phone_tv->{
                    // The same childTypeId "4" switch as above, here choosing between
                    // returnOrderPhone and orderPhone.
                    if("4"==orderBean.childTypeId){
                        if(!TextUtils.isEmpty(orderBean.returnOrderPhone)){
                            PhoneUtil.dialPhone(activity!!,orderBean.returnOrderPhone)
                        }
                    }else{
                        if(!TextUtils.isEmpty(orderBean.orderPhone)){
                            PhoneUtil.dialPhone(activity!!,orderBean.orderPhone)
                        }
                    }
                }

            }
        }else{
            super.onClickItem(adapter, view, position, tag)
        }
    }

    /**
     * As a side effect, loads serviceId (default 1) and orderType (default 0) from the arguments,
     * keeping the old values if there are none. It then returns an empty PInstallAdapter with
     * footCount 1, cast to the caller's T.
     */
    override fun <T : BaseOrderAdapter> getAdapter(): T {
        arguments?.let {
            serviceId = it.getInt("service_id", 1)
            orderType = it.getInt("order_type", 0)
        }
        return PInstallAdapter(context!!, arrayListOf()).apply {
            footCount = 1
            onClickItemListener = this@PInstallFragment
        } as T

    }

    companion object {
        @JvmStatic
        fun newInstance(serviceId: Int, orderType: Int): PInstallFragment {
            val pInstallFragment = PInstallFragment()
            val bundle = Bundle().apply {
                putInt("service_id", serviceId)
                putInt("order_type", orderType)
            }
            pInstallFragment.arguments = bundle
            return pInstallFragment
        }
    }
}
