/*
 * Base screen that inflates a data-binding layout as the content view and pairs it with a
 * view-model. onCreate runs a fixed order: status bar styling, setContentView through
 * DataBindingUtil, getViewModel, initObserver, optional EventBus registration, the preference
 * helper, then initView. onDestroy undoes the registration and calls destroy on the view-model
 * before the platform teardown. Small toast, snackbar and visibility helpers are shared by
 * subclasses.
 */
package cn.com.soltenia.android.common.base

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.com.soltenia.android.common.utils.PhoneUtil
import cn.com.soltenia.android.common.utils.SharePreferenceHelper
import cn.com.soltenia.android.common.utils.StatusBarUtil
import com.google.android.material.snackbar.Snackbar
import org.greenrobot.eventbus.EventBus

/**
 * Activity基类
 * @param V: Activity对应的Binding
 * @param M: Activity对应的ViewModel
 */
abstract class BaseActivity<V : ViewDataBinding, M : BaseVM<*>> : AppCompatActivity() {

    /**
     * 当前Activity渲染的视图View
     */
    lateinit var binding: V
        protected set

    /**
     * ？表示为可空
     */
    protected var mViewModel: M? = null

    /**
     * SharedPreferences
     */
    protected var sph: SharePreferenceHelper? = null

    /**
     * 当前Activity被创建实例
     */
    val mContext: Activity = this

    /**
     * @return 布局资源id
     */
    abstract fun layoutId(): Int

    /**
     * binding is set before initObserver and initView, so both can use it. sph is assigned only
     * after getViewModel and initObserver run, so it is still null inside them and first usable in
     * initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        //设置状态栏
        setStatusBarColor()

        //创建视图
        binding = DataBindingUtil.setContentView(mContext, layoutId())

        //创建ViewModel
        mViewModel = getViewModel()
        //初始化数据视图的绑定
        initObserver()

        //注册EventBus
        if (registerEventBus()) EventBus.getDefault().register(this)


        //SharedPreferences单例
        sph = SharePreferenceHelper.getInstance(mContext)

        //初始化View
        initView(savedInstanceState)

    }

    /**
     * 初始化视图对应实体
     */
    open fun initObserver() { //空方法，子类按需重写
    }

    /**
     * 当你需要使用EventBus时，在子Activity复写这个方法并return true
     */
    open fun registerEventBus(): Boolean {
        // Returning true also needs @Subscribe methods in the subclass, because greenrobot
        // EventBus throws on register when a class has none.
        return false
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * @return ViewModel实例
     */
    abstract fun getViewModel(): M?

    /**
     * 设置状态栏颜色并使用亮色模式
     */
    open fun setStatusBarColor() {
        // The colour is set first and the light mode after it, so a subclass override that drops
        // either call changes only that part.
        StatusBarUtil.setStatusBarColor(mContext)
        StatusBarUtil.statusBarLightMode(mContext)
    }

    /**
     * Because of the isRegistered check, this runs correctly whether or not registerEventBus
     * returned true.
     */
    override fun onDestroy() {
        //取消注册EventBus
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)

        //资源回收
        mViewModel?.destroy()
        super.onDestroy()
    }

    protected fun showToast(msg: String?) {
        // The application context is used, so the toast does not keep this activity referenced.
        // The gravity centres the toast on screen.
        val toast = Toast.makeText(mContext.applicationContext, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    protected fun showSnackBarForPermission(view: View, msg: String) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
            .setAction("去设置", object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Tapping the action opens the system permission settings for this app from
                    // the current activity.
                    PhoneUtil.startPermissionSettingActivity(mContext)
                }
            })
            .show()

    }

    protected fun showView(view: View) {
        if (view.visibility != View.VISIBLE) view.setVisibility(View.VISIBLE)
    }

    protected fun hideView(view: View, visibility: Int = View.GONE) {
        // Only a visible view is changed. For example, hideView(v) on an INVISIBLE view leaves it
        // INVISIBLE rather than making it GONE.
        if (view.visibility == View.VISIBLE) view.setVisibility(visibility)
    }

}
