/*
 * Fragment counterpart of the activity base. onCreateView inflates the binding and returns its
 * root. onViewCreated creates the view-model, calls initObserver, optionally registers with
 * EventBus and then calls initView. All teardown happens in onDestroyView, so a fragment whose
 * view is rebuilt, for example when it returns from the back stack, runs the whole setup again
 * with a new view-model.
 */
package cn.com.soltenia.android.common.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import cn.com.soltenia.android.common.utils.PhoneUtil
import com.google.android.material.snackbar.Snackbar
import org.greenrobot.eventbus.EventBus

/**
 * Fragment基类
 * @param V: Fragment对应的Binding
 * @param M: Fragment对应的ViewModel
 */
abstract class BaseFragment<V : ViewDataBinding, M : BaseVM<*>> : Fragment() {
    /**
     * 当前Fragment渲染的视图View
     */
    protected lateinit var binding: V
    /**
     * ？表示为可空
     */
    protected var mViewModel: M? = null
    /**
     * Preload data flag
     */
    protected var isLoaded = false

    abstract fun layoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = getViewModel()
        initObserver()

        if (registerEventBus()) EventBus.getDefault().register(this)

        initView(savedInstanceState)
    }

    /**
     * 初始化视图对应实体
     */
    open fun initObserver() { //空方法，子类按需重写
    }

    /**
     * 当你需要使用EventBus时，在子Fragment复写这个方法并return true
     */
    open fun registerEventBus(): Boolean {
        return false
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * @return ViewModel实例
     */
    abstract fun getViewModel(): M?

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        mViewModel?.destroy()
        // Resetting the flag means a rebuilt view starts as not loaded. Nothing in this class ever
        // sets it to true.
        isLoaded = false
        super.onDestroyView()
    }

    protected fun showToast(msg: String?) {
        // activity!! throws if the fragment is not attached when this is called.
        val toast = Toast.makeText(activity!!.applicationContext, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    protected fun showSnackBarForPermission(view: View, msg: String) {
        // Unlike the activity version, this snackbar uses LENGTH_LONG. Its action opens the
        // permission settings through the host activity.
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).setAction(
            "去设置"
        ) {
            PhoneUtil.startPermissionSettingActivity(
                activity!!
            )
        }
            .show()
    }

    protected fun showView(view: View) {
        if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
    }

    protected fun hideView(view: View, visibility: Int = View.GONE) {
        // Only a visible view is changed, so a view that is already INVISIBLE keeps that state.
        if (view.visibility == View.VISIBLE) view.visibility = visibility
    }

}
