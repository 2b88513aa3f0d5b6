/*
 * Hosts the app's main screen: a bottom navigation bar switches four fragments that share one
 * container and are shown or hidden rather than replaced. On setup it sends the push registration
 * ID to MainVM, asks it for a version check and the notice list, and starts the socket service.
 * Observers react to the results: a newer version opens an update popup, notices add a count badge
 * to the third tab, and a downloaded APK file is handed to the installer. The popup's button leads
 * to a storage-permission check and then the download, whose progress comes back through
 * onProgress. EventBus events close the screen, force a re-login or switch tabs.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.com.soltenia.android.common.ApiFactory
import cn.com.soltenia.android.common.BaseApplication
import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.common.event.BusyEvent
import cn.com.soltenia.android.common.utils.MLog
import cn.com.soltenia.android.common.utils.PermissionHelper
import cn.com.soltenia.android.common.utils.PhoneUtil
import cn.com.soltenia.android.common.utils.ScreenUtil
import cn.com.soltenia.android.common.utils.StatusBarUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityMainBinding
import cn.com.soltenia.android.furniture.event.LoginOutEvent
import cn.com.soltenia.android.furniture.event.TabEvent
import cn.com.soltenia.android.furniture.model.BannerBean
import cn.com.soltenia.android.furniture.model.VersionBean
import cn.com.soltenia.android.furniture.socket.SocketManager
import cn.com.soltenia.android.furniture.socket.SocketService
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.fragment.HomeFragment
import cn.com.soltenia.android.furniture.view.fragment.MineFragment
import cn.com.soltenia.android.furniture.view.fragment.NoticeFragment
import cn.com.soltenia.android.furniture.view.fragment.OrderFragment
import cn.com.soltenia.android.furniture.view.popup.VersionPopupWindow
import cn.com.soltenia.android.furniture.view_model.MainVM
import cn.jpush.android.api.JPushInterface

import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.io.File
import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<ActivityMainBinding, MainVM>(), View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener, ApiFactory.DownListener, BasePopupWindow.OnClickBtnListener {

    /**
     * Time of the last back press; starting at 0 means the first press always shows the exit hint.
     */
    private var exitTime: Long = 0
    /**
     * Created in initView on the main looper; onProgress posts popup updates through it.
     */
    private var mHandler: Handler? = null
    /**
     * Created lazily on the first update prompt and reused afterwards.
     */
    private var versionPopup: VersionPopupWindow? = null
    /**
     * List order is the tab order: indexes 0 to 3 here are the positions used by changeTab and
     * TabEvent.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Set by showVersionPopup and read by downApk; it stays empty until an update has been
     * offered.
     */
    private var apkUrl = ""

    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun setStatusBarColor() {
        StatusBarUtil.setStatusBarColor(mContext, Color.TRANSPARENT, false)
        StatusBarUtil.statusBarLightMode(mContext)
    }

    override fun registerEventBus(): Boolean {
        return true
    }

    override fun getViewModel(): MainVM {
        // Calls the factory directly, so each call builds a new MainVM.
        return ViewModelProvider.NewInstanceFactory().create(MainVM::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            mainTabNav.setOnNavigationItemSelectedListener(this@MainActivity)
            // A null tint list leaves the menu icons in their own colors.
            mainTabNav.itemIconTintList = null

            fragments.add(HomeFragment.newInstance())
            fragments.add(OrderFragment.newInstance())
            fragments.add(NoticeFragment.newInstance())
            fragments.add(MineFragment.newInstance())

            // Runs after all four fragments are in the list, so index 0 shows the home fragment.
            changeTab(0)

            val registrationID = JPushInterface.getRegistrationID(mContext)
            MLog.i("payVersion = ${PayTask(mContext).version}, registerId = $registrationID")
            mViewModel?.setPushId(registrationID)

            mViewModel?.checkVersion()
            mViewModel?.getNoticeList()
        }
        // The socket service runs while a user is logged in; it stops itself on logout or BusyEvent.
        startService(Intent(mContext, SocketService::class.java))

        mHandler = Handler(Looper.getMainLooper())

    }

    override fun initObserver() {
        super.initObserver()
        // The popup opens only for a successful response whose versionCode is above the installed
        // one. Posting to the navigation view defers it until that view can run queued work.
        mViewModel?.getData<VersionBean>("checkVersion")?.observe(this, Observer<BaseEntity<VersionBean>> {
            if (Contacts.HTTP_SUCCESS == it.code) {
                it.data?.apply {
                    if (this.versionCode > PhoneUtil.getVersionCode(mContext)) {
                        binding.mainTabNav.post { showVersionPopup(this) }
                    }
                }
            }
        })
        mViewModel?.getData<ArrayList<BannerBean>>("getNoticeList")?.observe(this, Observer<BaseEntity<ArrayList<BannerBean>>> {
            // The badge shows the number of notices in the list; a failed or empty response adds
            // no badge.
            if (Contacts.HTTP_SUCCESS == it.code && !it.data.isNullOrEmpty()) addNoticeBadgeView(it.data!!.size)
        })
        // The view model emits the file once loadApk has finished.
        mViewModel?.apkFile?.observe(this, Observer<File> {
            //安装
            PhoneUtil.installApk(mContext, it)
        })
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    /**
     * Returning true lets the bar mark the tapped item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.menu_tab_home -> {
                changeTab(0)
            }

            R.id.menu_tab_order -> {
                changeTab(1)
            }

            R.id.menu_tab_notice -> {
                changeTab(2)
                // Opening the notice tab clears the unread badge.
                removeNoticeBadgeView()
            }

            R.id.menu_tab_mine -> {
                changeTab(3)
            }
        }
        return true
    }

    /**
     * Example: for index 1 it adds fragment 1 if it is not yet attached, shows it, and hides
     * fragments 0, 2 and 3. Each step commits its own transaction, and the add is committed before
     * the show. Hidden fragments stay attached, so they keep their state between switches.
     */
    private fun changeTab(index: Int) {
        for (i in fragments.indices) {
            val fragment = fragments[i]
            if (i == index) {
                if (!fragment.isAdded) {
                    supportFragmentManager.beginTransaction().add(R.id.main_frame_layout, fragment).commit()
                }
                supportFragmentManager.beginTransaction().show(fragment).commit()
            } else {
                supportFragmentManager.beginTransaction().hide(fragment).commit()
            }
        }
    }

    private fun addNoticeBadgeView(count: Int) {
        binding?.apply {
            // The nav view's first child is its menu view, and child 2 of that is the notice item,
            // matching the tab order.
            val menu = this.mainTabNav.getChildAt(0) as BottomNavigationMenuView
            val item = menu.getChildAt(2) as BottomNavigationItemView

            val badge = TextView(mContext)
            badge.text = count.toString()
            badge.gravity = Gravity.CENTER
            badge.setBackgroundResource(R.drawable.shp_unread_bg)
            badge.setTextColor(Color.WHITE)
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
            // This id is how removeNoticeBadgeView finds the badge again.
            badge.id = R.id.tab_notice_badge
            // p is 2 dp, so the padding is 4 dp on the sides and 2 dp at the top and bottom, with
            // a minimum width of 16 dp.
            val p = ScreenUtil.dp2px(mContext, 2f)
            badge.minWidth = ScreenUtil.dp2px(mContext, 16f)
            badge.setPadding(2 * p, p, 2 * p, p)
            val lp = FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Places the badge at the item's top right, 4 dp from the top and 24 dp from the right
            // edge.
            lp.gravity = Gravity.RIGHT
            lp.topMargin = ScreenUtil.dp2px(mContext, 4f)
            lp.rightMargin = ScreenUtil.dp2px(mContext, 24f)
            item.addView(badge, lp)
        }
    }

    private fun removeNoticeBadgeView() {
        binding?.apply {
            val menu = this.mainTabNav.getChildAt(0) as BottomNavigationMenuView
            val item = menu.getChildAt(2) as BottomNavigationItemView
            val badge = item.findViewById<View>(R.id.tab_notice_badge)
            item.removeView(badge)
        }

    }

    /**
     * The popup and its listener are set up once. The message and version name are refreshed on
     * every call, and the URL is stored for the download.
     */
    fun showVersionPopup(versionBean: VersionBean) {
        apkUrl = versionBean.apkUrl
        if (versionPopup == null) {
            versionPopup = VersionPopupWindow(mContext)
            versionPopup?.onClickBtnListener = this@MainActivity
        }

        versionPopup?.setMsg(versionBean.content)
        versionPopup?.setVersionName(versionBean.versionName)

        versionPopup?.showPopupWindow()
    }

    private fun downApk() {
        // The download starts only when the helper reports the write permission. Otherwise nothing
        // starts here, and the result callback below picks it up.
        if (PermissionHelper.getInstance(mContext).isPermission(this@MainActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PermissionHelper.PERMISSION_TYPE_WRITE)) {
            // Passing this activity as the listener routes download progress to onProgress.
            mViewModel?.loadApk(apkUrl, this@MainActivity)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 6 is downApk's storage request: on grant the download starts.
        if (PermissionHelper.PERMISSION_TYPE_WRITE == requestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) downApk()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginOutEvent) {
        this.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusyEvent) {
        // On a busy event the login is cleared and the socket client is closed. Then every tracked
        // activity, this one included, is finished before the login screen opens.
        showToast("您的账号被占线，请重新登录")
        sph?.loginOut()
        SocketManager.getInstance().closeClient()
        val iterator = BaseApplication.activities.iterator()
        while (iterator.hasNext()) {
            iterator.next().finish()
        }


        startActivity(Intent(mContext, LoginActivity::class.java))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TabEvent) {
        // position must match a menu index from 0 to 3. Checking the item only updates the bar's
        // highlight, so changeTab is called directly.
        val menuItem = binding.mainTabNav.menu.getItem(event.position)
        menuItem.isChecked = true
        changeTab(event.position)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Example: a press at 10000 ms with exitTime 0 shows the hint and stores 10000. A
            // press at 11500 ms is 1500 ms later, under 2000, so it kills all activities. A press
            // at 12500 ms instead would show the hint again.
            val time = System.currentTimeMillis()
            if (time - exitTime >= 2000) {
                showToast("再按一次退出应用")
                exitTime = time
            } else {
                BaseApplication.killAll()
            }
            // Consuming the back key stops the default behavior of finishing the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onProgress(progress: Long, total: Long) {
        // Updates are posted to the main looper so the popup is changed on the UI thread whatever
        // thread reports. A callback where progress equals total posts nothing.
        if (total > progress) {
            mHandler?.post {
                versionPopup?.setProgress(progress, total)
            }
        }
    }

    override fun onClickBtn(popupWindow: BasePopupWindow<*>, view: View, tag: Int) {
        if (popupWindow is VersionPopupWindow) {
            when (view.id) {
                R.id.popup_version_btn -> {
                    // The popup switches to its loading state before the permission check and
                    // download begin.
                    popupWindow.startLoad()
                    downApk()
                }
            }
        }
    }
}
