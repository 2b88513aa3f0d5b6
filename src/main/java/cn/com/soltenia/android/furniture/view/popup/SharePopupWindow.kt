/*
 * Bottom share sheet whose two share targets are reported to the inherited onClickBtnListener,
 * while a separate dismiss view just closes it. Clicks reach onClick through the handlers set in
 * initView after the base setup. The sheet slides in and out along the same vertical path, faster
 * on exit.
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
import cn.com.soltenia.android.furniture.databinding.PopupShareLayoutBinding

/**
 * @Description:    分享弹窗
 */
class SharePopupWindow(mContext: Activity) : BasePopupWindow<PopupShareLayoutBinding>(mContext), View.OnClickListener {
    override fun getPopupView() = LayoutInflater.from(mContext).inflate(R.layout.popup_share_layout, null)
    override fun getAnimView() = dataBinding.popupShareAnimLayout

    override fun initView() {
        super.initView()
        dataBinding.popupShareDis.setOnClickListener(this)
        dataBinding.popupShareWchatTv.setOnClickListener(this)
        dataBinding.popupShareCircleTv.setOnClickListener(this)
    }


    /**
     * Enters from ScreenUtil.dp2px(mContext, 650f) pixels below over 500 ms, decelerating into
     * place.
     */
    override fun getShowAnimation(): Animation = TranslateAnimation(0f,
        0f,
        ScreenUtil.dp2px(mContext, 650f).toFloat(),
        0f).apply {
        duration = 500
        interpolator = DecelerateInterpolator()
    }

    /**
     * Leaves along the same path in 200 ms, quicker than the entry, accelerating out.
     */
    override fun getDisAnimation(): Animation = TranslateAnimation(0f,
        0f,
        0f,
        ScreenUtil.dp2px(mContext, 650f).toFloat()).apply {
        duration = 200
        interpolator = AccelerateInterpolator()
    }

    override fun onClick(v: View?) {
        // A null view skips run entirely, so nothing closes the window; clicks on any other id
        // also do nothing.
        v?.run {
            when (id) {
                R.id.popup_share_wchat_tv,
                R.id.popup_share_circle_tv -> {
                    // Both share targets go through one call, and the listener tells them apart by
                    // the id of v. The third argument is always -1 here.
                    onClickBtnListener?.onClickBtn(this@SharePopupWindow, v, -1)
                    dismiss()
                }
                R.id.popup_share_dis -> dismiss()
            }
        }
    }

}
