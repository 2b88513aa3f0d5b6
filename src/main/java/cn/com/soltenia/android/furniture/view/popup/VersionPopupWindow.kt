/*
 * Update dialog: the caller fills in the version name and HTML release notes and learns of the
 * button press through onClickBtnListener. The caller then calls startLoad and feeds setProgress
 * as the work advances. The window never closes itself on click. downUrl is a public field the
 * caller can set alongside these values.
 */
package cn.com.soltenia.android.furniture.view.popup

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation

import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.PopupVersionLayoutBinding

/**
 * @Description:    更新版本
 */
class VersionPopupWindow(mContext: Activity) :
    BasePopupWindow<PopupVersionLayoutBinding>(mContext), View.OnClickListener {
    override fun getPopupView() =
        LayoutInflater.from(mContext).inflate(R.layout.popup_version_layout, null)

    override fun getAnimView() = dataBinding.popupVersionAnimLayout

    override fun initView() {
        super.initView()
        dataBinding.popupVersionBtn.setOnClickListener(this)
    }

    /**
     * Only forwards the button press; the window stays open, so the caller decides whether to call
     * startLoad or dismiss.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.popup_version_btn -> onClickBtnListener?.onClickBtn(this, v)
        }
    }

    var downUrl: String = ""

    /**
     * Hides the button and shows the progress bar in its place; call it before setProgress so the
     * updates are visible.
     */
    fun startLoad() {
        hideView(dataBinding.popupVersionBtn)
        showView(dataBinding.popupVersionProgress)
    }

    fun setMsg(msg: String) {
        // An empty msg returns early, leaving the previous content. Any other msg is parsed as
        // legacy-mode HTML, so tags such as <br> become formatting.
        if (TextUtils.isEmpty(msg)) return
        dataBinding.popupVersionContentTv.text = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
    }

    fun setVersionName(versionName: String) {
        dataBinding.popupVersionName.text = versionName
    }

    /**
     * The bar's max is set first so that progress is measured against the new total. Both values
     * are narrowed to Int; for example, progress 512 of total 2048 fills a quarter of the bar.
     */
    fun setProgress(progress: Long, total: Long) {
        dataBinding.popupVersionProgress.max = total.toInt()
        dataBinding.popupVersionProgress.progress = progress.toInt()
    }

    /**
     * Grows from nothing about its centre, with pivots at half the width and half the height, over
     * 500 ms. The overshoot interpolator briefly passes full size before settling.
     */
    override fun getShowAnimation(): Animation =
        ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            .apply {
                duration = 500
                interpolator = OvershootInterpolator()
            }

    /**
     * Shrinks into its centre over 500 ms, first swelling slightly because of the anticipate
     * interpolator.
     */
    override fun getDisAnimation(): Animation =
        ScaleAnimation(1f,
            0f,
            1f,
            0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f).apply {
            duration = 500
            interpolator = AnticipateInterpolator()
        }
}
