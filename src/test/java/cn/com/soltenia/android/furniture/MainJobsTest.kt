/*
 * Drives the main screen under Robolectric against the test backend in TestApp: the bottom tabs
 * and notice badge, the version popup and its download, the home tab's banners, ticker, location
 * and service pages, paging and refresh of a service page, and the settle-in offer. Each test
 * starts from TestApp.loginAsWorker or TestApp.restart. It then polls with TestApp.idleUntil or
 * settle until the answers it expects are on screen, and checks both the views and
 * TestApp.backend.state. Some tests change that backend state first and then restart, so the
 * screens load the changed data.
 */
package cn.com.soltenia.android.furniture

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import cn.com.soltenia.android.common.utils.CacheUtil
import cn.com.soltenia.android.furniture.view.activity.MainActivity
import cn.com.soltenia.android.furniture.view.activity.NoticeActivity
import cn.com.soltenia.android.furniture.view.activity.SettleActivity
import cn.com.soltenia.android.furniture.view.activity.WebActivity
import cn.com.soltenia.android.furniture.view.fragment.DInstallFragment
import cn.com.soltenia.android.furniture.view.fragment.HomeFragment
import cn.com.soltenia.android.furniture.view.fragment.MineFragment
import cn.com.soltenia.android.furniture.view.fragment.NoticeFragment
import cn.com.soltenia.android.furniture.view.fragment.OrderFragment
import cn.com.soltenia.android.furniture.view_model.HomeVM
import cn.jpush.android.api.JPushInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Issue 7, jobs 1 and 2: the main screen and its home tab. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {

    /**
     * JUnit runs this after every test, failed ones included, so each test ends with
     * TestApp.close.
     */
    @After
    fun closeScreens() = TestApp.close()

    /** The texts of the text views in [view], shown or not. */
    private fun allTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Picks the home tab's fragment from the activity's fragments; first throws
     * NoSuchElementException if it has not been added yet.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.first { it is HomeFragment }

    @Test
    fun mainShowsItsTabsAndSendsThePushId() {
        val main = TestApp.loginAsWorker()
        // The push id reaches the worker after login without being awaited, so the test polls for
        // it and then compares it with the id the JPush SDK reports.
        TestApp.idleUntil("the push id") { worker.jpush_id.isNotEmpty() }
        assertEquals(JPushInterface.getRegistrationID(app), worker.jpush_id)
        // The Notices tab's badge counts the notices not cleared, until the tab is picked.
        TestApp.idleUntil("the notice badge") { main.findViewById<TextView>(R.id.tab_notice_badge) != null }
        assertEquals(TestApp.backend.state.notices.size.toString(), main.text(R.id.tab_notice_badge))

        // mapOf keeps insertion order, so Home is clicked last and the loop ends back on the home
        // tab. After each click exactly one fragment may be visible, and it must be of that tab's
        // type.
        val tabs = mapOf(R.id.menu_tab_order to OrderFragment::class.java, R.id.menu_tab_notice to NoticeFragment::class.java,
            R.id.menu_tab_mine to MineFragment::class.java, R.id.menu_tab_home to HomeFragment::class.java)
        for ((id, type) in tabs) {
            main.click(id)
            assertEquals(listOf(type), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
        }
        // Once the Notices tab has been picked, the badge view is no longer found in the hierarchy
        // at all, rather than only hidden.
        assertNull(main.findViewById<View>(R.id.tab_notice_badge))
    }

    @Test
    fun newerVersionIsOfferedAndDownloadedWithProgressOnceStorageIsGranted() {
        val main = TestApp.loginAsWorker()
        // Waits until the popup on screen is the version popup, recognised by its download button,
        // because the version check answers some time after login.
        TestApp.idleUntil("the version popup") { popup()?.contentView?.findViewById<View>(R.id.popup_version_btn) != null }
        val popup = popupView()
        assertEquals("1.1.9", popup.findViewById<TextView>(R.id.popup_version_name).text.toString())

        popup.findViewById<View>(R.id.popup_version_btn).performClick()
        // Robolectric records the storage request instead of showing a dialog; it must carry
        // request code 6, which the test then answers by hand.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(6, asked.requestCode)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Granting in the shadow does not call the activity back, so the result is delivered
        // directly, as the system would deliver it after the user agrees.
        main.onRequestPermissionsResult(6, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        // The installer intent, ACTION_VIEW, is started only after the download, so it is the
        // signal to stop waiting.
        TestApp.idleUntil("the installer") { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val progress = popup.findViewById<ProgressBar>(R.id.popup_version_progress)
        // The bar's maximum is the file size in bytes: 300 × 1024 = 307200. A progress above zero
        // shows that updates reached the bar.
        assertEquals(300 * 1024, progress.max)
        assertTrue(progress.progress > 0)
        val install = shadowOf(main).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.data!!.path!!.endsWith("/Furniture.apk"))
        // The apk is written under CacheUtil.CACHE_DIR with a fixed name. Its length matching the
        // bar's maximum shows that the whole file was written.
        assertEquals(300 * 1024L, File(CacheUtil.CACHE_DIR, "Furniture.apk").length())
    }

    @Test
    fun homeShowsBannersNoticesLocationAndOnePagePerService() {
        // Location and storage are granted before login, so the home tab can fill its location
        // line without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = TestApp.loginAsWorker()
        val view = home(main).requireView()
        // Three answers: the service pages, the banners and the notices.
        settle("the home answers") {
            // The service pager's adapter may not exist yet, hence adapter?. The banner pager is
            // read with !!, which throws if it has no adapter when polled.
            view.findViewById<ViewPager>(R.id.home_pager).adapter?.count == 4 && view.findViewById<ViewPager>(R.id.banner_view_pager).adapter!!.count > 0 &&
                allTexts(view.findViewById(R.id.home_notice_tv)).any { it.isNotEmpty() }
        }

        // Two banners, and the first two again for the loop.
        assertEquals(4, view.findViewById<ViewPager>(R.id.banner_view_pager).adapter!!.count)
        assertTrue(TestApp.screen(), "平台服务规范更新" in allTexts(view.findViewById(R.id.home_notice_tv)))
        assertEquals("杭州市", view.findViewById<TextView>(R.id.home_location_tv).text.toString())
        // The four service tab views, read in this id order, must show the four service names in
        // this order.
        assertEquals(listOf("定制安装", "成品安装", "维修", "运输"), listOf(R.id.home_tab_transport_tv, R.id.home_tab_install_tv,
            R.id.home_tab_three_tv, R.id.home_tab_four_tv).map { view.findViewById<TextView>(it).text.toString() })
        // The service pages are child fragments of the home tab, so they are looked up in its
        // childFragmentManager.
        val page = home(main).childFragmentManager.fragments.first { it is DInstallFragment }
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The page loads its orders in its own answer after the home answers, so it needs its own
        // wait. Only the two open orders of the seed data appear.
        settle("the open orders") { recycler.orders().isNotEmpty() }
        assertEquals(listOf("D1001", "D1002"), recycler.orders().map { it.id })

        view.findViewById<View>(R.id.home_notice_tv).performClick()
        // The ticker click opens WebActivity for the notice shown and passes its id, 201, as an
        // int extra.
        val ticker = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, ticker.component!!.className)
        assertEquals(201, ticker.getIntExtra("id", 0))

        view.findViewById<View>(R.id.home_system_notice).performClick()
        val notices = TestApp.next(main) as NoticeActivity
        val list = notices.findViewById<RecyclerView>(R.id.notice_recycler)
        // Two system notices must be bound as rows before one is tapped. The second row's content
        // view starts a screen that gets the notice's title and HTML body as string extras.
        settle("the system notices") { list.childCount == 2 }
        list.getChildAt(1).findViewById<View>(R.id.item_help_content_tv).performClick()
        val notice = shadowOf(notices).nextStartedActivity
        assertEquals("年底订单高峰提示", notice.getStringExtra("title"))
        assertEquals("<p>年底订单增多，请合理安排时间。</p>", notice.getStringExtra("content"))
    }

    @Test
    fun homePagesLoadMoreOnScrollAndRefreshOnPull() {
        TestApp.loginAsWorker()
        // The backend's list is changed in place, and the app only loads it again after
        // TestApp.restart.
        val orders = TestApp.backend.state.orders
        val model = orders.first { it.get("order_id").asString == "D1002" }
        // Adds twenty deep copies of D1002, with ids D9001 to D9020; "%03d" turns 1 into 001 and
        // "%02d" gives each copy its own day. With the two seeded open orders, that makes 22.
        for (i in 1..20) {
            orders.add(model.deepCopy().apply {
                addProperty("order_id", "D9%03d".format(i))
                addProperty("create_time", "2026-11-%02d 08:00:00".format(i))
            })
        }
        val main = TestApp.restart()
        settle("the service pages") { home(main).childFragmentManager.fragments.any { it is DInstallFragment } }
        val page = home(main).childFragmentManager.fragments.first { it is DInstallFragment }
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The first page holds 15 of the 22 orders.
        settle("the first page") { recycler.orders().size == 15 }

        // Scrolling to the last loaded row and then 400 px past it reaches the end of the list.
        // That triggers the next page, which brings the remaining 7: 15 + 7 = 22.
        recycler.scrollToPosition(14)
        // scrollToPosition only asks for a layout, so the row at 14 exists only after the looper
        // has run.
        settle("the scroll") { recycler.findViewHolderForAdapterPosition(14) != null }
        recycler.scrollBy(0, 400)
        settle("the second page") { recycler.orders().size == 22 }
        // D9001 has the earliest create time among the copies, and it comes last.
        assertEquals("D9001", recycler.orders().last().id)

        // model is the backend's own D1002 object, while the copies were deep copies. Giving it
        // another worker id therefore removes only D1002 from this worker's next load.
        model.addProperty("worker_id", "2")
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling it
        // directly runs the page's refresh without faking a pull gesture.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(page.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout), "mListener").onRefresh()
        // A refresh starts over at the first page of 15.
        settle("the refreshed page") { recycler.orders().size == 15 }
        assertTrue(recycler.orders().none { it.id == "D1002" })
    }

    @Test
    fun workerNotSettledInIsOfferedTheSettleIn() {
        TestApp.loginAsWorker()
        // Clearing settle_in before the restart makes the home tab load a worker who has not
        // settled in.
        worker.settle_in.clear()
        val main = TestApp.restart()
        val view = home(main).requireView()
        // The settle-in question goes out with the banners; its answer changes nothing on screen.
        val settled = ReflectionHelpers.getField<HomeVM>(home(main), "mViewModel").getData<Int>("getSettled")
        settle("the home answers") { view.findViewById<ViewPager>(R.id.banner_view_pager).adapter?.count == 4 && settled.value != null }
        // Without settle-in, the settle-in button is shown and the service pager is GONE.
        assertTrue(view.findViewById<View>(R.id.home_settle_in_btn).isShown)
        assertEquals(View.GONE, view.findViewById<View>(R.id.home_pager).visibility)

        view.findViewById<View>(R.id.home_settle_in_btn).performClick()
        assertEquals(SettleActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
