/*
 * Runs the home screen: a banner, a scrolling notice line, a city label from a location fix, and a
 * pager of service pages with a tab strip and a sliding underline. initView wires the clicks, asks
 * HomeVM for banners, notices and settle status, and starts location. initObserver handles each
 * result through LiveData fetched by the same name as the request. A nonzero settle status, or a
 * SettleEvent, requests the services, and that result builds the tabs and pages. Page scrolling
 * moves the underline and page selection restyles the tabs, all through the shared tabViews list
 * filled in initView.
 */
package cn.com.soltenia.android.furniture.view.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BaseFragment
import cn.com.soltenia.android.common.utils.PermissionHelper
import cn.com.soltenia.android.common.utils.ScreenUtil
import cn.com.soltenia.android.common.utils.StatusBarUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.FragmentHomeBinding
import cn.com.soltenia.android.furniture.event.SettleEvent
import cn.com.soltenia.android.furniture.event.TabEvent
import cn.com.soltenia.android.furniture.model.BannerBean
import cn.com.soltenia.android.furniture.model.ServiceBean
import cn.com.soltenia.android.furniture.service.LocalService
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.util.LocationHelper
import cn.com.soltenia.android.furniture.view.activity.NoticeActivity
import cn.com.soltenia.android.furniture.view.activity.SettleActivity
import cn.com.soltenia.android.furniture.view.activity.WebActivity
import cn.com.soltenia.android.furniture.view.adapter.CommonFragmentPageAdapter
import cn.com.soltenia.android.furniture.view_model.HomeVM

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own click, page-change and location listener, so the single onClick branches on view
 * id and the pager callbacks index into tabViews by page position.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeVM>(), ViewPager.OnPageChangeListener, View.OnClickListener, AMapLocationListener {

    /**
     * Created on the first permitted startLocation call and kept for later calls.
     */
    private var locationHelper: LocationHelper? = null
    /**
     * Holds the four tab labels in pager order; position i in this list is the tab for page i, as
     * used by onClick, onPageScrolled and changeTab.
     */
    private val tabViews = ArrayList<TextView>()

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            // The arguments bundle is set but left empty.
            val fragment = HomeFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId() = R.layout.fragment_home

    override fun registerEventBus() = true

    override fun getViewModel(): HomeVM {
        // The factory creates the instance directly, not through a ViewModelStore owner, so each
        // call returns a new HomeVM that is not kept across re-creation.
        return ViewModelProvider.NewInstanceFactory().create(HomeVM::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            // Sizes the spacer view to the status bar height so the content below starts under it.
            statusBarView.layoutParams.height = StatusBarUtil.getStatusBarHeight(activity!!)

            titleBarLayout.findViewById<TextView>(R.id.title_left_tv).text = "杭州"
            val drawable = ContextCompat.getDrawable(context!!, R.drawable.location_icon)
            titleBarLayout.findViewById<TextView>(R.id.title_left_tv).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            titleBarLayout.findViewById<TextView>(R.id.title_left_tv).compoundDrawablePadding = ScreenUtil.dp2px(context!!, 8F)
            titleBarLayout.findViewById<ImageButton>(R.id.title_right_ib).setImageResource(R.drawable.notice_icon)

            hideView(titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib))
            showView(titleBarLayout.findViewById<ImageButton>(R.id.title_right_ib))
            showView(titleBarLayout.findViewById<TextView>(R.id.title_left_tv))

            // Insertion order fixes the index of each tab, which onClick's currentItem values and
            // the services observer both rely on.
            tabViews.add(homeTabTransportTv)
            tabViews.add(homeTabInstallTv)
            tabViews.add(homeTabThreeTv)
            tabViews.add(homeTabFourTv)

            homeTabTransportTv.setOnClickListener(this@HomeFragment)
            homeTabInstallTv.setOnClickListener(this@HomeFragment)
            homeTabThreeTv.setOnClickListener(this@HomeFragment)
            homeTabFourTv.setOnClickListener(this@HomeFragment)
            homeSettleInBtn.setOnClickListener(this@HomeFragment)
            homeNoticeIb.setOnClickListener(this@HomeFragment)
            homeNoticeTv.setOnClickListener(this@HomeFragment)
            homeSystemNotice.setOnClickListener(this@HomeFragment)

            // Each result comes back in initObserver under a key equal to the request's method
            // name.
            mViewModel?.getBanner()
            mViewModel?.getNoticeList()
            mViewModel?.getSettled()
        }
        // The location text; a denied permission is answered in onRequestPermissionsResult.
        startLocation()
    }

    override fun initObserver() {
        super.initObserver()

        // The banner is filled and started only on a success code with non-null data; other
        // responses leave it untouched.
        mViewModel?.getData<ArrayList<BannerBean>>("getBanner")?.observe(this, Observer<BaseEntity<ArrayList<BannerBean>>> {
            if (Contacts.HTTP_SUCCESS == it.code) {
                it.data?.let { list ->
                    binding.homeBanner.initData(list)
                    binding.homeBanner.startBanner(3000L)
                }
            }
        })

        // Notice items are appended one at a time in list order, and the scroller starts after the
        // last one is added.
        mViewModel?.getData<ArrayList<BannerBean>>("getNoticeList")?.observe(this, Observer<BaseEntity<ArrayList<BannerBean>>> {
            if (Contacts.HTTP_SUCCESS == it.code) {
                it.data?.let { list ->
                    list.forEach { bean ->
                        binding.homeNoticeTv.add(bean)
                    }
                    binding.homeNoticeTv.start()
                }
            }
        })

        // The settle status decides whether the service tabs appear; on 0 nothing changes here, so
        // the pager, tabs and no-order layout keep their current visibility.
        mViewModel?.getData<Int>("getSettled")?.observe(this, Observer<BaseEntity<Int>> {
            if (Contacts.HTTP_SUCCESS == it.code) {
                it.data?.let { data ->
                    if (data != 0) {
                        // Same steps as onEvent: request the services, then show the pager and tab
                        // strip and hide the no-order layout.
                        mViewModel?.getMServices()
                        showView(binding.homePager)
                        showView(binding.homeTabLayout)
                        hideView(binding.homeNoOrderLayout)
                    }
                }
            }
        })

        // Unlike the other observers, this one shows the server message as a toast when the code
        // is not a success.
        mViewModel?.getData<ArrayList<ServiceBean>>("getMServices")?.observe(this, Observer<BaseEntity<ArrayList<ServiceBean>>> {
            if (Contacts.HTTP_SUCCESS == it.code) {
                it.data?.let { list ->
                    val fragmentList = ArrayList<Fragment>()
                    val size = list.size
                    // Tabs left over from a longer earlier list are hidden.
                    for (i in size until tabViews.size) hideView(tabViews[i])
                    // Example: services with ids 4, 1, 3 give tabs 0 to 2 with their names, tab 3
                    // hidden, and pages TransportFragment, DInstallFragment, RepairFragment in
                    // that order.
                    list.forEachIndexed { index, serviceBean ->
                        showView(tabViews[index])
                        tabViews[index].text = serviceBean.name
                        // The first tab starts in the selected style, matching what changeTab
                        // gives position 0, since onPageSelected is not called for the initial
                        // page.
                        if (index == 0) {
                            tabViews[index].setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                            tabViews[index].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        }
                        when(serviceBean.id) {
                            1 -> {
                                fragmentList.add(DInstallFragment.newInstance(serviceBean.id, 0))
                            }
                            2 -> {
                                fragmentList.add(PInstallFragment.newInstance(serviceBean.id, 0))
                            }
                            3 -> {
                                fragmentList.add(RepairFragment.newInstance(serviceBean.id, 0))
                            }
                            4 -> {
                                fragmentList.add(TransportFragment.newInstance(serviceBean.id, 0))
                            }
                        }
                    }

                    // Set to one less than the page count so every page stays alive beside the
                    // current one; with three services the limit is 2.
                    binding.homePager.offscreenPageLimit = size - 1
                    // With this behavior only the current page's fragment is resumed; the others
                    // are held in the started state.
                    binding.homePager.adapter = CommonFragmentPageAdapter(fragmentList, childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
                    // Tabs and pages are matched by position, so tab i selects page i only while
                    // every service id is 1 to 4; other ids add a tab but no page.
                    // Removed first, so a reload does not add the listener a second time.
                    binding.homePager.removeOnPageChangeListener(this@HomeFragment)
                    binding.homePager.addOnPageChangeListener(this@HomeFragment)
                }
            }else{
                showToast(it.msg)
            }
        })
    }

    /**
     * Clicks on views not listed here fall through the when without any effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.home_settle_in_btn -> {
                startActivity(Intent(context!!, SettleActivity::class.java))
            }
            R.id.home_tab_transport_tv -> {
                // Each tab button moves to its matching page, and returns early when that page is
                // already current.
                if (binding.homePager.currentItem == 0) return
                binding.homePager.currentItem = 0
            }
            R.id.home_tab_install_tv -> {
                if (binding.homePager.currentItem == 1) return
                binding.homePager.currentItem = 1
            }
            R.id.home_tab_three_tv -> {
                if (binding.homePager.currentItem == 2) return
                binding.homePager.currentItem = 2
            }
            R.id.home_tab_four_tv -> {
                if (binding.homePager.currentItem == 3) return
                binding.homePager.currentItem = 3
            }
            R.id.home_notice_ib -> {
                // Posts a TabEvent with position 2 for whichever subscriber handles tab changes;
                // this fragment does not act on it.
                val event = TabEvent()
                event.position = 2
                EventBus.getDefault().post(event)
            }
            R.id.home_notice_tv -> {
                // Opens the notice currently shown in the scroller, passing its name as "title"
                // and its id as "id".
                val data = binding.homeNoticeTv.getItemData()
                val intent = Intent(context, WebActivity::class.java).apply {
                    putExtra("title", data.name)
                    putExtra("id", data.id)
                }
                startActivity(intent)
            }
            R.id.home_system_notice ->{
                startActivity(Intent(context, NoticeActivity::class.java))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop so the notice scroller only runs while the fragment is visible.
        binding.homeNoticeTv.start()
    }

    override fun onStop() {
        super.onStop()
        binding.homeNoticeTv.stop()
    }

    // 开始定位
    fun startLocation(){
        // The same request code, PERMISSION_TYPE_LOCATION, is checked in
        // onRequestPermissionsResult, which calls this method again after a grant.
        var permissions = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE")
        // ACCESS_BACKGROUND_LOCATION only exists from API 29, and from API 30 on the system refuses
        // it when it is asked for with the foreground rights, so only API 29 asks for it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            permissions = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_BACKGROUND_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE")
        }
        // Location and LocalService start only when isPermission returns true for the whole set.
        if (PermissionHelper.getInstance(context!!).isPermission(this, permissions, PermissionHelper.PERMISSION_TYPE_LOCATION)) {
            if (locationHelper == null) {
                locationHelper = LocationHelper.getInstance(context!!)
            }
            locationHelper?.apply {
                startLocation(this@HomeFragment)
            }

            activity?.apply {
                // Starts LocalService from the host activity; it is skipped if the fragment has no
                // activity.
                startService(Intent(this, LocalService::class.java))
            }
        }
    }

    /**
     * Other request codes go to the superclass unchanged.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (PermissionHelper.PERMISSION_TYPE_LOCATION == requestCode) {
            // Only the first permission in the request, coarse location, decides success. The
            // request code must match the one passed to isPermission.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation()
            } else {
                showSnackBarForPermission(binding.titleBarLayout, "为了能获取您当前所在城市，以便系统能精准的为您派单！请打开您的位置权限")
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // The helper is destroyed on every callback, before the result is checked, so a failed fix
        // is not retried here.
        locationHelper?.destroy()
        if (amapLocation != null) {
            // The city text is updated only when errorCode is 0; otherwise the label keeps its
            // previous text.
            if (amapLocation.errorCode == 0) {
                binding.homeLocationTv.setText(amapLocation.city)
            }
        }
    }

    /**
     * Moves the underline by the distance from tab 0's center to a point between the centers of
     * tabs position and position+1.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        binding?.apply {
            // A zero offset means the page is at rest, so the underline keeps its last position,
            // and tabs[position + 1] is not read when resting on the last page.
            if (positionOffsetPixels == 0) return
            val nextView = tabViews[position + 1]
            val nextCenterX = getTabCenterX(nextView)
            val currentCenterX = getTabCenterX(tabViews[position])
            // Example: tab centers at 50, 150 and 250, width 1080, position 1 and offset 540 give
            // 540/1080 × 100 = 50, plus 100 from the loop, for x = 150.
            var x = positionOffsetPixels.toFloat() /  (homePager.width) * (nextCenterX - currentCenterX)
            // The loop adds the center-to-center gaps of earlier tabs, which sum to tab position's
            // center minus tab 0's center.
            if (position > 0) {
                for (i in 0 until position) {
                    x = x + (getTabCenterX(tabViews[i + 1]) - getTabCenterX(tabViews[i]))
                }
            }
            homeTabLine.translationX = x
        }
    }

    override fun onPageSelected(position: Int) {
        changeTab(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    private fun getTabCenterX(tabView: View): Float {
        // Uses the view's x, which includes its translation, plus half its width.
        return tabView.x + tabView.width / 2f
    }

    private fun changeTab(index: Int) {
        // Restyles all four labels, hidden ones included: 17sp bold for the selected index and
        // 15sp normal for the rest.
        val size = tabViews.size
        for (i in 0 until size) {
            if (i == index) {
                tabViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                tabViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                tabViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                tabViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        }
    }

    /**
     * Delivered on the main thread because it changes views; it only arrives because
     * registerEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SettleEvent) {
        mViewModel?.getMServices()
        showView(binding.homePager)
        showView(binding.homeTabLayout)
        hideView(binding.homeNoOrderLayout)
    }
}
