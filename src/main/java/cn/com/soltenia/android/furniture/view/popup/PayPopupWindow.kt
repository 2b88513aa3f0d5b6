/*
 * A bottom sheet that lets the user pick one of two payment options. The options act as mutually
 * exclusive selected states, and payType mirrors the chosen one as 0 or 1. The pay button hands
 * payType to the shared listener as its third argument, and a separate dismiss view closes the
 * sheet. The panel slides up 650dp over 500 ms while slowing down, and slides back down over 200
 * ms while speeding up.
 */
package cn.com.soltenia.android.furniture.view.popup

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.common.utils.ScreenUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.PopupPayLayoutBinding

class PayPopupWindow(mContext: Activity) : BasePopupWindow<PopupPayLayoutBinding>(mContext), View.OnClickListener {
    /**
     * Starts at 0 to match the option that initView marks as selected. Only the two option
     * branches of onClick change it.
     */
    var payType = 0

    override fun getPopupView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.popup_pay_layout, null)
    }

    override fun initView() {
        super.initView()
        // This default selection must agree with payType's starting value of 0, or the highlighted
        // option and the value sent would differ.
        dataBinding.popupPayAliTv.isSelected = true
        dataBinding.popupPayAliTv.setOnClickListener(this)
        dataBinding.popupPayWchatTv.setOnClickListener(this)
        dataBinding.popupPayBtn.setOnClickListener(this)
        dataBinding.popupPayDisView.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.popup_pay_ali_tv -> {
                    // Tapping the option that is already selected returns early, so neither the
                    // selection states nor payType change.
                    if (it.isSelected) return
                    it.isSelected = true
                    dataBinding.popupPayWchatTv.isSelected = false
                    payType = 0
                }
                R.id.popup_pay_wchat_tv -> {
                    if (it.isSelected) return
                    it.isSelected = true
                    dataBinding.popupPayAliTv.isSelected = false
                    payType = 1
                }
                R.id.popup_pay_btn -> {
                    onClickBtnListener?.onClickBtn(this, it, payType)
                }
                R.id.popup_pay_dis_view -> {
                    dismiss()
                }
                else -> {}
            }
        }
    }


    override fun getAnimView(): View? {
        return dataBinding.popupPayAnimLayout
    }

    override fun getShowAnimation(): Animation? {
        // Starts 650dp below its resting place and ends there. The distance goes through dp2px
        // because TranslateAnimation takes its offsets in pixels.
        val showAnim = TranslateAnimation(0f, 0f, ScreenUtil.dp2px(mContext, 650f).toFloat(), 0f)
        showAnim.duration = 500
        showAnim.interpolator = DecelerateInterpolator()
        return showAnim
    }

    override fun getDisAnimation(): Animation? {
        // Mirrors the show animation: it moves from the resting place to 650dp below it. It is
        // shorter than the show animation so closing feels quick.
        val disAnim = TranslateAnimation(0f, 0f, 0f, ScreenUtil.dp2px(mContext, 650f).toFloat())
        disAnim.duration = 200
        disAnim.interpolator = AccelerateInterpolator()
        return disAnim
    }
}
