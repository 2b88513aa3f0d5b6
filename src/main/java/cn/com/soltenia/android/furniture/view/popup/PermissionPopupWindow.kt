/*
 * A consent dialog with two modes chosen by setType. Mode 0 shows the agreement and privacy notice
 * with the permission text. Mode 1 hides the permission text and relabels cancel as exiting the
 * app. Both modes pass their body text through setStyle, which colours two phrases and makes them
 * clickable. Every tap goes to the shared listener: the buttons pass -1, the user-agreement link
 * passes 1 and the privacy link passes 2. The window is not focusable and ignores outside touches,
 * so a tap outside it does not close it.
 */
package cn.com.soltenia.android.furniture.view.popup

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.PopupPermissionLayoutBinding

class PermissionPopupWindow(mContext: Activity) : BasePopupWindow<PopupPermissionLayoutBinding>(mContext), View.OnClickListener {
    /**
     * Starts at 2, which matches neither mode until setType is called.
     */
    var style = 2
    override fun getPopupView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.popup_permission_layout, null)
    }

    override fun initView() {
        super.initView()
        fitOverSystemBar(true)
        mPopupWindow.isFocusable = false
        mPopupWindow.isOutsideTouchable = false
        dataBinding.popupPermissionCancel.setOnClickListener(this)
        dataBinding.popupPermissionSure.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v?.let {
            // There is no id check here, so cancel and confirm both arrive with -1, and the
            // listener must tell them apart by the view's id. This method never dismisses the
            // window.
            onClickBtnListener?.onClickBtn(this, it, -1)
        }
    }

    fun setType(type: Int) {
        style = type
        // Only mode 0 sets the title size to 16. Mode 1 leaves the size as it was, so switching
        // from 0 to 1 keeps 16.
        if (type == 0) {
            dataBinding.popupPermissionTitleTv.text = "用户服务协议和隐私政策"
            dataBinding.popupPermissionTitleTv.textSize = 16f
            val string = mContext.resources.getString(R.string.user_agreement_1)
            setStyle(string)
            showView(dataBinding.popupPermissionPermissionTv)
            dataBinding.popupPermissionPermissionTv.text = mContext.resources.getString(R.string.user_permission)
            dataBinding.popupPermissionCancel.text = "不同意"
        } else if (1 == type) {
            hideView(dataBinding.popupPermissionPermissionTv)
            dataBinding.popupPermissionTitleTv.text = "温馨提示"
            val string = mContext.resources.getString(R.string.user_agreement_2)
            setStyle(string)
            dataBinding.popupPermissionCancel.text = "退出应用"
        }
    }

    private fun setStyle(content: String) {
        // 用户协议与隐私政策两段可点击文字的范围
        val userStart = content.indexOf("用户") - 1
        // Each range starts one character before the first word and ends one character after the
        // second word. For example, with "《" at 10, "用户" at 11 and "协议" at 13, the range is 10 to
        // 16, which covers "《用户协议》". The string must contain all four words. Otherwise indexOf
        // returns -1 and the offsets fall outside the text, which setSpan rejects.
        val userEnd = content.indexOf("协议") + 3
        val privacyStart = content.indexOf("隐私") - 1
        val privacyEnd = content.indexOf("政策") + 3

        val builder: SpannableStringBuilder = SpannableStringBuilder()
        builder.append(content)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The extra value 1 is how the listener knows the user-agreement phrase was
                // tapped, not a button.
                onClickBtnListener?.onClickBtn(this@PermissionPopupWindow, widget, 1)
            }
        }, userStart, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickBtnListener?.onClickBtn(this@PermissionPopupWindow, widget, 2)
            }
        }, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The colour spans reuse the click ranges, so exactly the clickable text is highlighted.
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorMain)),
                userStart, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorMain)),
                privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置 TextView
        // 注意：TextView必须设置 LinkMovementMethod，点击才会生效
        dataBinding.popupPermissionContentTv.movementMethod = LinkMovementMethod.getInstance()
        // Replacing the text discards any earlier spans, so calling setType again rebuilds the
        // links from scratch.
        dataBinding.popupPermissionContentTv.text = builder
    }

    override fun getAnimView(): View? {
        return dataBinding.popupPermissionAnimLayout
    }

    override fun getShowAnimation(): Animation? {
        return showScaleAnim()
    }

    override fun getDisAnimation(): Animation? {
        return disScaleAnim()
    }
}
