/*
 * Asks the user for an offer price (type 0) or a price increase (type 1). setType stores the mode
 * in offerType and changes the title and input hint to match. The confirm button passes -1 to the
 * shared button listener, and the caller then reads inputPrice. Cancel dismisses the window, and
 * onDismiss clears the field so the next showing starts empty.
 */
package cn.com.soltenia.android.furniture.view.popup

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.PopupOfferLayoutBinding

class OfferPopupWindow(mContext: Activity) : BasePopupWindow<PopupOfferLayoutBinding>(mContext), View.OnClickListener {
    /**
     * Only setType changes this, and it stays 0 until then. setType stores any number, but only 0
     * and 1 change the texts.
     */
    var offerType = 0

    override fun getPopupView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.popup_offer_layout, null)
    }

    override fun initView() {
        super.initView()
        mPopupWindow.isClippingEnabled = true
        dataBinding.popupOfferCancelBtn.setOnClickListener(this)
        dataBinding.popupOfferSureBtn.setOnClickListener(this)
    }

    /**
     * 1为加价 0为报价
     */
    fun setType(type: Int) {
        offerType = type
        if (type == 0) {
            dataBinding.popupOfferTitleTv.text = "报价"
            dataBinding.popupOfferPriceEt.hint = "请输入您的报价"
        } else if (1 == type) {
            dataBinding.popupOfferTitleTv.text = "加价"
            dataBinding.popupOfferPriceEt.hint = "请输入您的加价"
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.popup_offer_cancel_btn -> {
                    dismiss()
                }
                R.id.popup_offer_sure_btn -> {
                    // The window does not dismiss itself here, so the caller can read inputPrice
                    // and check it before closing the window.
                    onClickBtnListener?.onClickBtn(this, it, -1)
                }
                else -> {}
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        dataBinding.popupOfferPriceEt.setText("")
    }

    /**
     * Computed on every read from the input field and trimmed, so "  12 " gives "12" and blank
     * input gives an empty string.
     */
    val inputPrice: String get() {
        return dataBinding.popupOfferPriceEt.text.toString().trim()
    }


    override fun getAnimView(): View? {
        return dataBinding.popupOfferAnimLayout
    }

    override fun getShowAnimation(): Animation? {
        return showScaleAnim()
    }

    override fun getDisAnimation(): Animation? {
        return disScaleAnim()
    }
}
