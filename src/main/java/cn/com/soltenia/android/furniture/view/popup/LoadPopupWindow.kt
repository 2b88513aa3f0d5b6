/*
 * Shows a loading popup with a message line and an animated image view. The image animation starts
 * after the base class has tried to show the popup and stops when the popup is dismissed. The
 * popup scales in and out from its centre.
 */
package cn.com.soltenia.android.furniture.view.popup

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.PopupLoadLayoutBinding

/**
 * 加载pop
 */
class LoadPopupWindow(mContext: Activity) : BasePopupWindow<PopupLoadLayoutBinding>(mContext) {

    override fun getPopupView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.popup_load_layout, null)
    }

    override fun initView() {
        super.initView()
        //适配底部导航栏
        fitOverSystemBar(true)
    }

    override fun getAnimView(): View {
        return dataBinding.popupLoadAnimLayout
    }

    //重写尝试展示 处理关于imageview设置的操作 否则不启动imageview的播放
    override fun try2ShowPopup(res: Int, v: View?) {
        super.try2ShowPopup(res, v)
        // Runs after super, so the image animation starts once the base show attempt is done.
        dataBinding.popupLoadIv.startAnim()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the image animation so it does not keep running after the popup closes.
        dataBinding.popupLoadIv.stopAnim()
    }

    override fun getShowAnimation(): Animation {
        // Scales from 0 to full size around the view's centre (pivot 0.5, 0.5 relative to itself).
        // The OvershootInterpolator makes it grow past full size before settling, over 500 ms.
        val scaleAnim = ScaleAnimation(
            0.0f,
            1.0f,
            0.0f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnim.duration = 500
        scaleAnim.interpolator = OvershootInterpolator()
        return scaleAnim
    }

    override fun getDisAnimation(): Animation {
        // The reverse shrink runs in 300 ms. The AnticipateInterpolator first grows slightly
        // before collapsing to zero at the centre.
        val scaleAnim = ScaleAnimation(
            1.0f,
            0.0f,
            1.0f,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnim.duration = 300
        scaleAnim.interpolator = AnticipateInterpolator()
        return scaleAnim
    }

    //设置加载文字
    fun setMsg(msg: String) {
        // Can be called before or while the popup is showing.
        dataBinding.popupLoadMsg.text = msg
    }
}
