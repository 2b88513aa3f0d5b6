/*
 * Centred notice that shows a message and closes when its one button is pressed. It appears and
 * leaves with the base class's scale animations.
 */
package cn.com.soltenia.android.furniture.view.popup

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation

import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.PopupSignLayoutBinding

class SignPopupWindow(mContext: Activity) : BasePopupWindow<PopupSignLayoutBinding>(mContext), View.OnClickListener {
    override fun getPopupView() = LayoutInflater.from(mContext).inflate(R.layout.popup_sign_layout, null)
    override fun getAnimView() = dataBinding.popupSignAnimLayout

    override fun initView() {
        super.initView()
        dataBinding.popupSignBtn.setOnClickListener(this)
    }

    /**
     * Only the button has this listener, so every call simply closes the window.
     */
    override fun onClick(v: View?) {
        dismiss()
    }

    /**
     * Replaces the whole content text each time it is called; nothing is appended.
     */
    fun setMessage(message: String) {
        dataBinding.popupSignContentTv.text = message
    }

    override fun getShowAnimation(): Animation = showScaleAnim()

    override fun getDisAnimation(): Animation = disScaleAnim()


}
