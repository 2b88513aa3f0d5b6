/*
 * Wraps a PopupWindow whose content is a data-binding view, and plays its own show and dismiss
 * animations on an inner view. The subclass supplies the view, the animated view and both
 * animations through abstract getters called from init. Showing goes through try2ShowPopup and
 * sets isShowing. dismiss only starts the exit animation, and the real PopupWindow.dismiss runs
 * when that animation ends. onDismiss then clears the flag and notifies onPopupDismissListener.
 */
package cn.com.soltenia.android.common.base

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * PopupWindow基类
 */
abstract class BasePopupWindow<V : ViewDataBinding>(
    protected var mContext: Activity,
    width: Int,
    height: Int
) : PopupWindow.OnDismissListener {

    /**
     * Set to true on show and to false in both dismiss and onDismiss. try2ShowPopup returns early
     * while it is true.
     */
    protected var isShowing = false
    protected var mPopupWindow: PopupWindow
    /**
     * 当前Popup渲染的视图View
     */
    protected var mPopupView: View
    /**
     * 当前Popup视图对应的Binding
     */
    protected var dataBinding: V

    // init Animation
    protected var mAnimView: View? = null
    protected var mShowAnimation: Animation? = null
    protected var mDisAnimation: Animation? = null

    /**
     * full screen popup
     */
    constructor(mContext: Activity) : this(
        mContext,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    /**
     * Kotlin runs this superclass init before the subclass property initializers, so the abstract
     * getters called here cannot rely on fields declared in the subclass.
     */
    init {
        isShowing = false
        mPopupView = getPopupView()
        //绑定视图
        dataBinding = DataBindingUtil.bind<V>(mPopupView)!!
        //载入动画
        mAnimView = getAnimView()
        mShowAnimation = getShowAnimation()
        mDisAnimation = getDisAnimation()

        mPopupWindow = PopupWindow(mPopupView, width, height)
        // set outside touch
        mPopupWindow.isOutsideTouchable = true
        // With outside touch and focus on, a tap outside closes the window through PopupWindow
        // itself. That path calls onDismiss without playing mDisAnimation.
        mPopupWindow.isFocusable = true
        //without animation
        mPopupWindow.animationStyle = 0
        // An empty ColorDrawable gives the window a transparent background.
        mPopupWindow.setBackgroundDrawable(ColorDrawable())

        mPopupWindow.setOnDismissListener(this)

        fitOverSystemBar(true)
        initView()
    }

    /**
     * init view
     */
    protected open fun initView() {}

    /**
     * get the view to animate
     */
    abstract fun getAnimView(): View?

    /**
     * Load Popup show anim
     */
    abstract fun getShowAnimation(): Animation?

    /**
     * Load Popup dis anim
     */
    abstract fun getDisAnimation(): Animation?

    /**
     * get Popup view
     */
    abstract fun getPopupView(): View

    /**
     * show pop window, default full screen
     */
    fun showPopupWindow() {
        // The three overloads map to the three cases in try2ShowPopup: (0, null) centres the popup
        // in the activity content, (res, null) centres it in the view with id res, and (0, v)
        // drops it below v.
        try2ShowPopup(0, null)
    }

    /**
     * show pop window, set the location of parent
     */
    fun showPopupWindow(res: Int) {
        try2ShowPopup(res, null)
    }

    /**
     * show pop window, attach to this view
     */
    fun showPopupWindow(v: View) {
        try2ShowPopup(0, v)
    }

    /**
     * loading show pop window anim
     */
    open fun try2ShowPopup(res: Int, v: View?) {
        if (isShowing) return
        // A dismiss animation still running would close the popup shown now: it is closed at once.
        mDisAnimation?.setAnimationListener(null)
        mPopupWindow.dismiss()
        if (res == 0 && v != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) mPopupWindow.showAsDropDown(v)
            else {
                val rect = Rect()
                v.getGlobalVisibleRect(rect)
                // The popup fills the space from the anchor's bottom edge down to the screen
                // bottom. For example, with a screen height of 1920 and an anchor bottom of 600,
                // the height is 1320.
                mPopupWindow.height = v.resources.displayMetrics.heightPixels - rect.bottom
                mPopupWindow.showAsDropDown(v)
                // Focus is switched off after showing in this branch. Only init sets it to true,
                // so later shows keep it off.
                mPopupWindow.isFocusable = false
            }
        }

        // res is looked up in the activity's view tree, and the popup is centred on that view.
        if (res != 0 && v == null) mPopupWindow.showAtLocation(mContext.findViewById<View>(res), Gravity.CENTER, 0, 0)
        if (res == 0 && v == null) mPopupWindow.showAtLocation(mContext.findViewById<View>(android.R.id.content), Gravity.CENTER, 0, 0)
        if (mShowAnimation != null && mAnimView != null) {
            // Clearing first restarts the show animation from its start, even if an earlier
            // animation is still running.
            mAnimView?.clearAnimation()
            mAnimView?.startAnimation(mShowAnimation)
        }
        isShowing = true
    }

    /**
     * start dis anim, dismiss popupW
     */
    fun dismiss() {
        // The listener is attached on every call, so the window closes only when the exit
        // animation ends. try2ShowPopup removes this listener again.
        mDisAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                mPopupWindow.dismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mAnimView?.clearAnimation()
        mAnimView?.startAnimation(mDisAnimation)
        // The flag drops at once, before the window has actually gone. This lets a new show call
        // proceed during the exit animation.
        isShowing = false
    }

    /**
     * popup under status bar
     *
     * @param needFullScreen
     */
    fun fitOverSystemBar(needFullScreen: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        // This sets PopupWindow's private mLayoutInScreen field by reflection. getDeclaredField
        // throws NoSuchFieldException if the platform class has no such field.
        val field = PopupWindow::class.java.getDeclaredField("mLayoutInScreen")
        field.isAccessible = true
        field.set(mPopupWindow, needFullScreen)
    }


    /**
     * when popupW dismiss
     */
    override fun onDismiss() {
        isShowing = false
        // The tag argument is omitted here, so listeners receive the default of -1.
        onPopupDismissListener?.onDismiss(this)
    }

    /**
     * show scale a.
     */
    protected fun showScaleAnim(): Animation {
        // 以自身中心缩放
        val animation = ScaleAnimation(
            0f, 1f, 0f,
            1f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // The view grows from 0 to full size around its centre over 500 ms. The overshoot
        // interpolator passes full size briefly before settling.
        animation.duration = 500
        // 回弹插值器
        animation.interpolator = OvershootInterpolator()
        return animation
    }

    /**
     * dis scale a.
     */
    protected fun disScaleAnim(): Animation {
        // 以自身中心缩放
        val animation = ScaleAnimation(
            1f, 0f, 1f,
            0f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // This is the mirror of showScaleAnim: the view shrinks from full size to 0 around its
        // centre over 500 ms.
        animation.duration = 500
        // 先回拉再收起的插值器
        animation.interpolator = AnticipateInterpolator()
        return animation
    }

    protected fun showView(view: View) {
        if (view.visibility != View.VISIBLE)  view.visibility = View.VISIBLE
    }

    protected fun hideView(view: View, visibility: Int = View.GONE) {
        if (view.visibility == View.VISIBLE) view.visibility = visibility
    }

    /**
     * 监听接口
     * 1. Popup dis listener
     */
    var onPopupDismissListener: OnPopupDismissListener? = null

    var onClickBtnListener: OnClickBtnListener? = null

    interface OnPopupDismissListener {
        /**
         * Callers that omit tag pass -1. Implementations cannot declare a different default value.
         */
        fun onDismiss(popupWindow: BasePopupWindow<*>, tag: Int = -1)
    }

    interface OnClickBtnListener {
        fun onClickBtn(popupWindow: BasePopupWindow<*>, view: View, tag: Int = -1)
    }

}
