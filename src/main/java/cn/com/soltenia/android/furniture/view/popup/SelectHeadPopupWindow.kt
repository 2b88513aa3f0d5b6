/*
 * Bottom sheet with two choice rows and a cancel row; after the base setup, initView makes this
 * class the click handler for all three. A choice is passed with its view to the inherited
 * onClickBtnListener if one is set, and every click then closes the sheet. setText swaps in a
 * different title and different option wording so the same sheet can be reused.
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
import cn.com.soltenia.android.furniture.databinding.PopupSelectHeadBinding

/**
 * @Description:    选择照片弹窗
 */
class SelectHeadPopupWindow(mContext: Activity) : BasePopupWindow<PopupSelectHeadBinding>(mContext), View.OnClickListener {
    override fun getAnimView() = dataBinding.popupSelectHead
    override fun getPopupView() = LayoutInflater.from(mContext).inflate(R.layout.popup_select_head, null)
    override fun initView() {
        super.initView()
        dataBinding.tvTakePhoto.setOnClickListener(this)
        dataBinding.tvAlbum.setOnClickListener(this)
        dataBinding.tvCancel.setOnClickListener(this)
    }
    /**
     * Overwrites the title and both option labels.
     */
    fun setText(){
        dataBinding.popupPhotoTitle.text = "请上传现场照片"
        dataBinding.tvTakePhoto.text = "无损图片或视频"
        dataBinding.tvAlbum.text = "有损图片或视频"
    }

    /**
     * Slides the anim view up from ScreenUtil.dp2px(mContext, 650f) pixels below its resting place
     * over 500 ms. It slows as it lands.
     */
    override fun getShowAnimation(): Animation = TranslateAnimation(0f,
        0f,
        ScreenUtil.dp2px(mContext, 650f).toFloat(),
        0f).apply {
        duration = 500
        interpolator = DecelerateInterpolator()
    }
    /**
     * Moves back down by the same offset in 400 ms, speeding up as it leaves, so showing and
     * hiding follow one track.
     */
    override fun getDisAnimation(): Animation = TranslateAnimation(0f,
        0f,
        0f,
        ScreenUtil.dp2px(mContext, 650f).toFloat()).apply {
        duration = 400
        interpolator = AccelerateInterpolator()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Cancel has no branch here, so it only reaches dismiss below; a null view also just
            // dismisses. The listener runs before dismiss is called.
            R.id.tv_take_photo -> onClickBtnListener?.onClickBtn(this, v)
            R.id.tv_album -> onClickBtnListener?.onClickBtn(this, v)
        }
        dismiss()
    }
}
