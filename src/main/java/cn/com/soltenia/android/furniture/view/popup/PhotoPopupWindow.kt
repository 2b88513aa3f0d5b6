/*
 * A bottom sheet that offers the camera or the photo album. Either choice is passed to the
 * listener through the two-argument onClickBtn. After any tap on the three registered buttons the
 * sheet dismisses, so cancel needs no branch of its own. It slides up 650dp over 500 ms and back
 * down over 200 ms.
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
import cn.com.soltenia.android.furniture.databinding.PopupPhotoLayoutBinding

class PhotoPopupWindow(mContext: Activity) : BasePopupWindow<PopupPhotoLayoutBinding>(mContext), View.OnClickListener {
    override fun getPopupView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.popup_photo_layout, null)
    }

    override fun initView() {
        super.initView()
        dataBinding.popupPhotoCancel.setOnClickListener(this)
        dataBinding.popupPhotoAlbum.setOnClickListener(this)
        dataBinding.popupPhotoCamera.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.popup_photo_camera,
                R.id.popup_photo_album -> {
                    // This uses the two-argument form without an extra value, so the listener
                    // tells camera from album by the view's id.
                    onClickBtnListener?.onClickBtn(this, it)
                }
                else -> {}
            }
        }
        // This runs after the when for every tap, including after the listener call, so picking an
        // option also closes the sheet.
        dismiss()
    }


    override fun getAnimView(): View? {
        return dataBinding.popupPhotoAnimLayout
    }

    override fun getShowAnimation(): Animation? {
        val showAnim = TranslateAnimation(0f, 0f, ScreenUtil.dp2px(mContext, 650f).toFloat(), 0f)
        showAnim.duration = 500
        showAnim.interpolator = DecelerateInterpolator()
        return showAnim
    }

    override fun getDisAnimation(): Animation? {
        val disAnim = TranslateAnimation(0f, 0f, 0f, ScreenUtil.dp2px(mContext, 650f).toFloat())
        disAnim.duration = 200
        disAnim.interpolator = AccelerateInterpolator()
        return disAnim
    }
}
