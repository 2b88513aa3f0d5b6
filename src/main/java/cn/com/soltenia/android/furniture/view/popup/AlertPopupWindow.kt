/*
 * Shows a confirmation popup whose title, message and button labels are chosen by a numeric style.
 * initView sends both button clicks to onClick, which forwards them to onClickBtnListener and then
 * dismisses the popup. setStyle fills the texts, and setContentWithHtml fills a separate HTML text
 * view. The popup scales in and out around its centre, and the binding's anim layout is the view
 * returned for animation.
 */
package cn.com.soltenia.android.furniture.view.popup

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.PopupAlertLayoutBinding

class AlertPopupWindow(mContext: Activity) : BasePopupWindow<PopupAlertLayoutBinding>(mContext), View.OnClickListener {

    /**
     * The last style passed to setStyle. It is public, so a listener handed this popup can read
     * it.
     */
    var type = 0

    override fun getPopupView(): View {
        // The layout is inflated without a parent.
        return LayoutInflater.from(mContext).inflate(R.layout.popup_alert_layout, null)
    }

    override fun getAnimView(): View? {
        // Returns the binding's anim layout rather than the whole popup view.
        return dataBinding.popupAlertAnimLayout
    }

    override fun initView() {
        // The base setup runs first, then the listeners are attached to both buttons of the
        // binding.
        super.initView()
        dataBinding.run {
            popupAlertCancelBtn.setOnClickListener(this@AlertPopupWindow)
            popupAlertSureBtn.setOnClickListener(this@AlertPopupWindow)
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.popup_alert_cancel_btn -> {
                    // Both buttons pass -1 as the last argument, so a listener can tell them apart
                    // only by v.id. It can also read type to learn which style was shown.
                    onClickBtnListener?.onClickBtn(this, v, -1)
                }
                R.id.popup_alert_sure_btn -> {
                    onClickBtnListener?.onClickBtn(this, v, -1)
                }
            }
            // dismiss runs after any click on a non-null view, whether or not a listener is set. A
            // null view does nothing.
            dismiss()
        }
    }

    /**
     * Styles 1 to 8 each set their own texts; any other value changes only type.
     */
    fun setStyle(style: Int) {
        type = style
        dataBinding.run {
            // Style 7 is the only branch that changes visibility. It hides the cancel button and
            // the content text and shows the scroll view.
            if (1 == style) {
                popupAlertTitleTv.text = "提示"
                popupAlertContentTv.text = "是否真的要清除缓存？"
                popupAlertCancelBtn.text = "取消"
                popupAlertSureBtn.text = "清除"
            } else if (2 == style) {
                popupAlertTitleTv.text = "提示"
                popupAlertContentTv.text = "是否真的要退出当前账号？"
                popupAlertCancelBtn.text = "取消"
                popupAlertSureBtn.text = "退出"
            } else if (3 == style) {
                popupAlertTitleTv.text = "温馨提示"
                popupAlertContentTv.text = "认证已通过，请缴纳入驻保证金即可接单？"
                popupAlertCancelBtn.text = "再想想"
                popupAlertSureBtn.text = "去缴纳"
            } else if (4 == style) {
                popupAlertTitleTv.text = "温馨提示"
                popupAlertContentTv.text = "申请成功，是否继续申请入驻其他服务？"
                popupAlertCancelBtn.text = "取消"
                popupAlertSureBtn.text = "继续申请"
            } else if (5 == style) {
                popupAlertTitleTv.text = "温馨提示"
                popupAlertContentTv.text = "一天只能转一次单，是否继续转让此单？"
                popupAlertCancelBtn.text = "取消"
                popupAlertSureBtn.text = "转单"
            } else if (6 == style) {
                popupAlertTitleTv.text = "温馨提示"
                popupAlertContentTv.text = "您还没有缴纳保证金，无法接单，现在去缴纳吧"
                popupAlertCancelBtn.text = "再想想"
                popupAlertSureBtn.text = "去缴纳"
            } else if (7 == style) {
                // Style 7 sets only the title and the confirm label, so the message and cancel
                // texts keep whatever was set before.
                popupAlertTitleTv.text = "报酬规则"
                popupAlertSureBtn.text = "确定"
                hideView(popupAlertCancelBtn)
                hideView(popupAlertContentTv)
                showView(popupAlertScroll)
            }else if (8 == style) {
                popupAlertTitleTv.text = "提示"
                popupAlertContentTv.text = "注销后该账号无法登录，需要重新注册。确认要注销吗？"
                popupAlertCancelBtn.text = "取消"
                popupAlertSureBtn.text = "注销"
            }
        }
    }

    /**
     * This writes to popupAlertHtmlTv, not popupAlertContentTv, so a later setStyle does not
     * overwrite it.
     */
    fun setContentWithHtml(htmlStr: String) {
        // The legacy HTML mode; this fromHtml overload needs API 24.
        dataBinding.popupAlertHtmlTv.text = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY)
    }

    override fun getShowAnimation(): Animation {
        // Scales both axes from 0 to 1 around the view's centre (pivot 0.5 relative to itself)
        // over 500 ms. The overshoot interpolator briefly passes full size before settling.
        return ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 500
            interpolator = OvershootInterpolator()
        }
    }

    override fun getDisAnimation(): Animation {
        // This mirrors the show animation, scaling from 1 to 0 over 500 ms. The anticipate
        // interpolator first moves backward, so the popup grows slightly before it shrinks away.
        return ScaleAnimation(1f, 0f, 1f, 0f,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 500
            interpolator = AnticipateInterpolator()
        }
    }
}
