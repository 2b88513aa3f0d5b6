/*
 * Exercises a logged-in worker's order work: taking quote, fixed-price and transport orders,
 * refusals, service and arrival times, transfers, raises, calls and photos, completion with
 * pictures, pick-up media, the orders tab and scheduling, and the history and statistics screens
 * with their filters. page opens the home or orders tab and clicks the tab for the wanted fragment
 * type, then waits until that fragment is resumed. row waits for an order to load and scrolls it
 * into view. Tests read and change the backend's orders through order, which returns the backend's
 * own object. A change made between steps is therefore seen by the app's next request, and each
 * write by the app shows up in the next assertion. Time pickers are confirmed through
 * confirmPicker and drop-down filters through pick.
 */
package cn.com.soltenia.android.furniture

import android.Manifest
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.soltenia.android.furniture.view.activity.BondActivity
import cn.com.soltenia.android.furniture.view.activity.HistoryActivity
import cn.com.soltenia.android.furniture.view.activity.MainActivity
import cn.com.soltenia.android.furniture.view.activity.MyOrderActivity
import cn.com.soltenia.android.furniture.view.activity.PhotoActivity
import cn.com.soltenia.android.furniture.view.activity.SchedulingActivity
import cn.com.soltenia.android.furniture.view.fragment.BaseOrderFragment
import cn.com.soltenia.android.furniture.view.fragment.DInstallFragment
import cn.com.soltenia.android.furniture.view.fragment.HomeFragment
import cn.com.soltenia.android.furniture.view.fragment.OrderFragment
import cn.com.soltenia.android.furniture.view.fragment.PInstallFragment
import cn.com.soltenia.android.furniture.view.fragment.RepairFragment
import cn.com.soltenia.android.furniture.view.fragment.TransportFragment
import cn.com.soltenia.android.furniture.view_model.HistoryVM
import com.google.gson.JsonObject
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Issue 7, jobs 3 and 4: the order actions, the orders tab, scheduling, history and statistics. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    /**
     * JUnit runs this after every test, failed ones included, so each test ends with
     * TestApp.close.
     */
    @After
    fun closeScreens() = TestApp.close()

    /**
     * Returns the object held in the backend list, not a copy, and throws NoSuchElementException
     * if the id is absent.
     */
    private fun order(id: String): JsonObject = TestApp.backend.state.orders.first { it.get("order_id").asString == id }

    /** The page of a service on the home tab ([HomeFragment]) or the orders tab ([OrderFragment]), opened by its tab. */
    private inline fun <reified F : BaseOrderFragment> page(main: MainActivity, orders: Boolean): F {
        // The orders tab is clicked only when orders is true; otherwise the home tab must already
        // be the one selected.
        if (orders) main.findViewById<View>(R.id.menu_tab_order).performClick()
        TestApp.idle()
        // The home tab and the orders tab each host the four service pages, behind differently
        // named tab views.
        val hostType = if (orders) OrderFragment::class.java else HomeFragment::class.java
        val host = main.supportFragmentManager.fragments.first { hostType.isInstance(it) }
        val tabs = if (orders) listOf(R.id.order_tab_transport, R.id.order_tab_install, R.id.order_tab_repair, R.id.order_tab_four)
        else listOf(R.id.home_tab_transport_tv, R.id.home_tab_install_tv, R.id.home_tab_three_tv, R.id.home_tab_four_tv)
        // The index follows the order DInstall, PInstall, Repair, Transport. A type outside that
        // list gives -1, and tabs[-1] then throws.
        val index = listOf(DInstallFragment::class.java, PInstallFragment::class.java, RepairFragment::class.java, TransportFragment::class.java).indexOf(F::class.java)
        // Waits until the host's view exists and the wanted tab view is shown before clicking it.
        settle("the service tabs") { host.view?.findViewById<View>(tabs[index])?.isShown == true }
        host.requireView().findViewById<View>(tabs[index]).performClick()
        // Waits for the page to be resumed, not merely added, so it is on screen before its rows
        // are read.
        settle("the page") { host.childFragmentManager.fragments.any { it is F && it.isResumed } }
        return host.childFragmentManager.fragments.first { it is F } as F
    }

    /**
     * Shorthand for the orders bound in the fragment's recycler.
     */
    private fun Fragment.orders() = requireView().findViewById<RecyclerView>(R.id.recycler).orders()

    /** The row of an order on a page, scrolled into view. */
    private fun Fragment.row(id: String): View {
        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler)
        // First waits for the order to be in the data, then scrolls. scrollToPosition only asks
        // for a layout, so the holder is awaited before its view is returned.
        settle("order $id") { orders().any { it.id == id } }
        val index = orders().indexOfFirst { it.id == id }
        recycler.scrollToPosition(index)
        settle("the row of $id") { recycler.findViewHolderForAdapterPosition(index) != null }
        return recycler.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * The time pickers are AlertDialogs. The positive button accepts the value the picker opened
     * with, and the tests expect today's date in the stored time.
     */
    private fun confirmPicker() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun takingAQuoteOrderAsksForTheDepositFirstThenTakesTheQuote() {
        val main = TestApp.loginAsWorker()
        val home = page<DInstallFragment>(main, orders = false)
        // Without the deposit, taking a quote order brings a prompt. Its confirm opens
        // BondActivity with activity_type 1 and the service id "1" as a string.
        home.row("D1001").findViewById<View>(R.id.item_order_sure_btn).performClick()
        settle("the deposit prompt") { popup()?.contentView?.findViewById<View>(R.id.popup_alert_sure_btn) != null }
        popupView().findViewById<View>(R.id.popup_alert_sure_btn).performClick()
        val bond = shadowOf(main).nextStartedActivity
        assertEquals(BondActivity::class.java.name, bond.component!!.className)
        assertEquals(1, bond.getIntExtra("activity_type", 0))
        assertEquals("1", bond.getStringExtra("serviceId"))

        // Set in the backend with no restart, so the deposit check is made when the order is
        // tapped.
        worker.bond_paid = true
        home.row("D1001").findViewById<View>(R.id.item_order_sure_btn).performClick()
        settle("the quote popup") { popup()?.contentView?.findViewById<View>(R.id.popup_offer_sure_btn) != null }
        val offer = popupView()
        // No price: nothing is sent and the popup stays.
        offer.findViewById<View>(R.id.popup_offer_sure_btn).performClick()
        assertTrue(popup()!!.isShowing)
        offer.findViewById<EditText>(R.id.popup_offer_price_et).setText("120")
        offer.findViewById<View>(R.id.popup_offer_sure_btn).performClick()
        // The row shows the quote, and the backend stores it under key "1" with two decimals: 120
        // becomes 120.00.
        settle("the quote") { "已报价:120元" in texts(home.row("D1001")) }
        assertEquals("120.00", order("D1001").getAsJsonObject("offers").get("1").asString)
    }

    @Test
    fun fixedPriceOrdersAndTransportWaybillsAreTaken() {
        TestApp.loginAsWorker()
        // Set before the restart, so the pages load a worker whose deposit is paid.
        worker.bond_paid = true
        val main = TestApp.restart()
        val install = page<DInstallFragment>(main, orders = false)
        install.row("D1002").findViewById<View>(R.id.item_order_sure_btn).performClick()
        // A taken fixed-price order leaves the open list and moves to status 21.
        settle("the order taken") { install.orders().none { it.id == "D1002" } }
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast())
        assertEquals(21, order("D1002").get("order_status").asInt)

        val transport = page<TransportFragment>(main, orders = false)
        // A waybill is taken only once the page knows the bond is paid (its own answer).
        settle("the bond flag") { ReflectionHelpers.getField<Boolean>(transport, "isBond") }
        // A taken waybill leaves the list, moves to status 31 and gets this worker's id, "1".
        transport.row("T4002").findViewById<View>(R.id.item_transport_btn).performClick()
        settle("the waybill taken") { transport.orders().none { it.id == "T4002" } }
        assertEquals(31, order("T4002").get("order_status").asInt)
        assertEquals("1", order("T4002").get("worker_id").asString)
    }

    @Test
    fun aTakenWaybillIsRefusedAndAnUnpaidRaiseBlocksCompletion() {
        TestApp.loginAsWorker()
        worker.bond_paid = true
        val main = TestApp.restart()
        val transport = page<TransportFragment>(main, orders = false)
        settle("the bond flag") { ReflectionHelpers.getField<Boolean>(transport, "isBond") }
        // The row is fetched while the waybill is still open. Only then is it given to worker "2"
        // in the backend, so the page still offers it and the server refuses.
        val row = transport.row("T4003")
        order("T4003").addProperty("worker_id", "2")
        row.findViewById<View>(R.id.item_transport_btn).performClick()
        settle("the refusal") { ShadowToast.getTextOfLatestToast() == "该运单已被接走" }
        // After the refusal the waybill stays in the list until the next load.
        assertTrue(transport.orders().any { it.id == "T4003" })

        // A raise the customer has not paid stops the completion.
        val pick = page<PInstallFragment>(main, orders = true)
        // On the orders tab, the pick-up order with an unpaid raise shows the waiting-for-payment
        // state and hides its action button.
        assertTrue("等待支付" in texts(pick.row("P2006")))
        assertFalse(pick.row("P2006").findViewById<View>(R.id.item_order_sure_btn).isShown)
    }

    @Test
    fun serviceAndArrivalTimesAreSetWithThePicker() {
        val main = TestApp.loginAsWorker()
        // Locale.ROOT keeps the digits and the pattern independent of the device locale, so the
        // prefix matches the stored time.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
        val install = page<DInstallFragment>(main, orders = true)
        // The action on D1004 opens the picker. Confirming it sets the service time and status 30,
        // and the row then shows its visit-time line.
        install.row("D1004").findViewById<View>(R.id.item_order_sure_btn).performClick()
        confirmPicker()
        settle("the service time") { install.orders().first { it.id == "D1004" }.status == 30 }
        assertEquals(30, order("D1004").get("order_status").asInt)
        assertTrue(order("D1004").get("confirmation_server_time").asString.startsWith(today))
        assertTrue("上门时间" in texts(install.row("D1004")))

        val transport = page<TransportFragment>(main, orders = true)
        // The waybill's action also opens the picker. Confirming it sets the arrival time and
        // status 40, and the row shows the waiting-for-acceptance state.
        transport.row("T4006").findViewById<View>(R.id.item_transport_btn).performClick()
        confirmPicker()
        settle("the arrival time") { "等待验收" in texts(transport.row("T4006")) }
        assertEquals(40, order("T4006").get("order_status").asInt)
        assertTrue(order("T4006").get("confirmation_server_time").asString.startsWith(today))
    }

    @Test
    fun ordersAreTransferredRaisedAndTheCustomerCalledAndPhotosViewed() {
        val main = TestApp.loginAsWorker()
        val install = page<DInstallFragment>(main, orders = true)
        // Transferring an order returns it to status 10, clears its worker and removes it from
        // this worker's list.
        install.row("D1003").findViewById<View>(R.id.item_order_chargeback_btn).performClick()
        popupView().findViewById<View>(R.id.popup_alert_sure_btn).performClick()
        settle("the transfer") { install.orders().none { it.id == "D1003" } }
        assertEquals(10, order("D1003").get("order_status").asInt)
        assertEquals("", order("D1003").get("worker_id").asString)

        // Tapping the phone opens the dialer with the customer's number through ACTION_DIAL, which
        // needs no call permission.
        install.row("D1005").findViewById<View>(R.id.item_order_phone_tv).performClick()
        val call = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals(Uri.parse("tel:13700000005"), call.data)

        // Tapping the content opens PhotoActivity, whose pager holds the order's one picture.
        install.row("D1005").findViewById<View>(R.id.item_order_content_tv).performClick()
        val photos = TestApp.next(main) as PhotoActivity
        assertEquals(1, photos.findViewById<ViewPager>(R.id.photo_pager).adapter!!.count)

        val repair = page<RepairFragment>(main, orders = true)
        // On a repair order, the chargeback button opens the same price popup as a quote and is
        // used for a raise. 50 is stored as 50.00, and the row waits for payment.
        repair.row("R3004").findViewById<View>(R.id.item_order_chargeback_btn).performClick()
        settle("the raise popup") { popup()?.contentView?.findViewById<View>(R.id.popup_offer_sure_btn) != null }
        popupView().findViewById<EditText>(R.id.popup_offer_price_et).setText("50")
        popupView().findViewById<View>(R.id.popup_offer_sure_btn).performClick()
        settle("the raise") { "等待支付" in texts(repair.row("R3004")) }
        assertEquals("50.00", order("R3004").get("increase_price").asString)
    }

    /** The device's gallery: one image, at [file]; the cursors it gave go to [given]. */
    private fun gallery(file: File, given: MutableList<MatrixCursor> = mutableListOf()) = ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, columns: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(columns).apply { addRow(arrayOf<Any>(file.path, 1)) }.also { given += it }
        // Writes are not supported: insert returns null, and delete and update report 0 rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    })

    @Test
    fun anOrderIsCompletedWithPhotosFromTheCameraAndTheAlbum() {
        // Location as Android 11 and later grant it from a dialog: while in use, not in the background.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val main = TestApp.loginAsWorker()
        val install = page<DInstallFragment>(main, orders = true)
        // Taking D1006 brings up the completion popup, which refuses to submit without at least
        // one picture.
        install.row("D1006").findViewById<View>(R.id.item_order_sure_btn).performClick()
        settle("the completion popup") { popup()?.contentView?.findViewById<View>(R.id.popup_complete_btn) != null }
        val complete = popupView()
        complete.findViewById<View>(R.id.popup_complete_btn).performClick()
        assertEquals("请至少添加一张图片", ShadowToast.getTextOfLatestToast())

        val images = complete.findViewById<RecyclerView>(R.id.popup_complete_img_recycler)
        // The image list starts with only the add cell.
        settle("the add button") { images.childCount == 1 }
        images.getChildAt(0).findViewById<View>(R.id.item_image_iv).performClick()
        popupView().findViewById<View>(R.id.popup_photo_camera).performClick()
        // takePhoto answers the camera request, and the new picture becomes a second cell.
        takePhoto(main)
        settle("the camera photo") { images.childCount == 2 }

        val cursors = mutableListOf<MatrixCursor>()
        gallery(File(app.cacheDir, "gallery.png").also { photo(it) }, cursors)
        images.getChildAt(1).findViewById<View>(R.id.item_image_iv).performClick()
        popupView().findViewById<View>(R.id.popup_photo_album).performClick()
        // The album screen lists the gallery's one image. Ticking it and confirming through the
        // title bar's right-hand text adds a third cell.
        val album = TestApp.next(main)
        val grid = album.findViewById<RecyclerView>(R.id.album_recycler)
        settle("the gallery") { grid.childCount == 1 }
        grid.getChildAt(0).findViewById<View>(R.id.item_album_image).performClick()
        album.findViewById<View>(R.id.title_right_tv).performClick()
        settle("the album photo") { images.childCount == 3 }
        // At least one query must have run, and every cursor the app got from the gallery must
        // have been closed.
        assertTrue(cursors.isNotEmpty() && cursors.all { it.isClosed })

        // Completion sets status 41 and uploads two pictures; the popup showed three cells, one of
        // them the add cell. The address is filled from the device location.
        complete.findViewById<View>(R.id.popup_complete_btn).performClick()
        settle("the completion") { install.orders().first { it.id == "D1006" }.status == 41 }
        assertTrue("等待验收" in texts(install.row("D1006")))
        assertEquals(41, order("D1006").get("order_status").asInt)
        assertEquals(2, order("D1006").getAsJsonArray("order_img").size())
        assertEquals("浙江省杭州市西湖区文三路478号", order("D1006").get("address_name").asString)
    }

    @Test
    fun aCompletionPhotoThatHoldsNoPictureIsReported() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = TestApp.loginAsWorker()
        val install = page<DInstallFragment>(main, orders = true)
        install.row("D1006").findViewById<View>(R.id.item_order_sure_btn).performClick()
        settle("the completion popup") { popup()?.contentView?.findViewById<View>(R.id.popup_complete_btn) != null }
        val complete = popupView()
        val images = complete.findViewById<RecyclerView>(R.id.popup_complete_img_recycler)
        settle("the add button") { images.childCount == 1 }
        images.getChildAt(0).findViewById<View>(R.id.item_image_iv).performClick()
        popupView().findViewById<View>(R.id.popup_photo_camera).performClick()
        // notAPicture makes the camera result, so the submit fails with the generic error toast.
        // The order stays at status 40.
        takePhoto(main, ::notAPicture)
        settle("the camera photo") { images.childCount == 2 }
        complete.findViewById<View>(R.id.popup_complete_btn).performClick()
        untilToast("未知错误")
        assertEquals(40, order("D1006").get("order_status").asInt)
    }

    @Test
    fun videoOrPicturesArePostedForAPickUpOrder() {
        val main = TestApp.loginAsWorker()
        val pick = page<PInstallFragment>(main, orders = true)
        pick.row("P2005").findViewById<View>(R.id.item_order_sure_btn).performClick()
        // The take-photo choice hands over to PictureSelector. The test calls its static result
        // listener with one picked file, as the selector would.
        popupView().findViewById<View>(R.id.tv_take_photo).performClick()
        val picked = File(app.cacheDir, "picked.png").also { photo(it) }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { realPath = picked.path }))
        // The post stores one item, with video_pictures_type "1".
        settle("the post") { pick.orders().first { it.id == "P2005" }.videoPicturesUrl.isNotEmpty() }
        assertEquals(1, order("P2005").getAsJsonArray("video_pictures_url").size())
        assertEquals("1", order("P2005").get("video_pictures_type").asString)
    }

    @Test
    fun ordersTabAndSchedulingListMyOrdersPerService() {
        val main = TestApp.loginAsWorker()
        val install = page<DInstallFragment>(main, orders = true)
        settle("my orders") { install.orders().isNotEmpty() }
        // The orders tab lists only this worker's six custom-install orders, in this order.
        assertEquals(listOf("D1003", "D1004", "D1005", "D1006", "D1007", "D1008"), install.orders().map { it.id })

        // The scheduling screen opens from the orders tab fragment, not from the activity.
        val orders = main.supportFragmentManager.fragments.first { it is OrderFragment }
        orders.requireView().findViewById<View>(R.id.order_history_tv).performClick()
        val scheduling = TestApp.next(main) as SchedulingActivity
        // Finds the scheduling page whose arguments carry service_id 1; it is null until that page
        // is added.
        fun installs() = scheduling.supportFragmentManager.fragments.firstOrNull { it.arguments?.getInt("service_id") == 1 }
        settle("the scheduled orders") { installs()?.view?.findViewById<RecyclerView>(R.id.recycler)?.childCount == 2 }
        val list = installs()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Keeps only the first row's texts that start with the year prefix or contain a colon,
        // which are its date and its time.
        assertEquals(listOf("2026-12-16", "09:00"), texts(list.getChildAt(0)).filter { it.startsWith("2026") || it.contains(':') })
        assertTrue("孙女士" in texts(list.getChildAt(1)))
    }

    @Test
    fun historyIsFilteredByTypeAndStatus() {
        val main = TestApp.loginAsWorker()
        main.click(R.id.menu_tab_mine)
        val history = main.open(R.id.mine_order_layout) as HistoryActivity
        val list = history.findViewById<RecyclerView>(R.id.history_pager)
        // The filters' lists come in their own answers.
        settle("my history") { (list.adapter?.itemCount ?: 0) == 20 && history.typeList.isNotEmpty() && history.stateList.isNotEmpty() }

        history.findViewById<View>(R.id.layout_all_type).performClick()
        pick("维修")
        // Filtering by repairs leaves 4 of the 20 orders.
        settle("the repairs") { list.adapter!!.itemCount == 4 }
        history.findViewById<View>(R.id.layout_all_states).performClick()
        pick("已验收")
        // The status filter narrows the repairs to 1. The childCount check also waits for the rows
        // on screen to be rebound.
        settle("the finished repair") { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        assertTrue("越华路3号" in texts(list.getChildAt(0)))
    }

    @Test
    fun historyComesBackWithItsRefreshButtonAfterAFailedLoad() {
        val main = mineTab()
        // For a while the server knows no such account: the services and the orders both fail.
        val me = worker
        // me keeps the same object, so adding it back later restores the account exactly.
        TestApp.backend.state.users.remove(me)
        val history = main.open(R.id.mine_order_layout) as HistoryActivity
        val list = history.findViewById<RecyclerView>(R.id.history_pager)
        val error = history.findViewById<View>(R.id.history_error_layout)
        // Both failed answers arrive before the account is back, so neither lands after the reload.
        val vm = ReflectionHelpers.getField<HistoryVM>(history, "mViewModel")
        val answered = listOf(vm.getData<Any>("getMServices"), vm.getData<Any>("getMOrderList"))
        settle("the error") { error.isShown && !list.isShown && answered.all { it.value != null } }

        // The account is back before the refresh button is clicked, so the reload succeeds and the
        // error layout hides.
        TestApp.backend.state.users.add(me)
        history.click(R.id.history_refresh_btn)
        settle("my history") { list.isShown && (list.adapter?.itemCount ?: 0) == 20 }
        assertFalse(error.isShown)
    }

    /** Taps the row of the drop-down filter that reads [name]. */
    private fun pick(name: String) {
        val rows = popupView().findViewById<RecyclerView>(R.id.popup_recycler_view)
        settle("the filter $name") { (0 until rows.childCount).any { name in texts(rows.getChildAt(it)) } }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { name in texts(it) }.findViewById<View>(R.id.item_popup_title).performClick()
    }

    @Test
    fun myOrderStatisticsAreCountedByServiceAndMonth() {
        val main = TestApp.loginAsWorker()
        main.click(R.id.menu_tab_mine)
        val stats = main.open(R.id.mine_my_order_layout) as MyOrderActivity
        val numbers = listOf(R.id.tv_number_one, R.id.tv_number_two, R.id.tv_number_three, R.id.tv_number_four)
        fun shown() = numbers.map { stats.text(it) }
        // The second and third figures add up to the first: 16 + 4 = 20. The type list must also
        // be loaded before the type filter is opened.
        settle("all statistics") { shown() == listOf("20", "16", "4", "1530.50") && stats.typeList.isNotEmpty() }

        stats.findViewById<View>(R.id.layout_all_type).performClick()
        pick("运输")
        // For transport the figures are 4 + 1 = 5, with an amount of 450.00.
        settle("the transport statistics") { shown() == listOf("5", "4", "1", "450.00") }
        stats.findViewById<View>(R.id.ll_order_state).performClick()
        // A custom date opens an AlertDialog of NumberPickers. collect gathers them depth-first,
        // so columns[0] takes the year and columns[1] the month.
        pick("自定义日期")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val columns = ArrayList<NumberPicker>()
        fun collect(v: View) { if (v is NumberPicker) columns.add(v) else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(dialog.window!!.decorView)
        columns[0].value = 2026
        columns[1].value = 11
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // For that month, transport counts a single order with the same 450.00; the label shows
        // the year and the month joined by a dash.
        settle("November") { shown() == listOf("1", "0", "1", "450.00") }
        assertEquals("2026-11", stats.text(R.id.tv_order_state))
        // The month stays with another service, until all dates are picked again.
        stats.findViewById<View>(R.id.layout_all_type).performClick()
        pick("维修")
        settle("the repairs of November") { shown() == listOf("1", "0", "1", "50.00") }
        stats.findViewById<View>(R.id.ll_order_state).performClick()
        pick("所有日期")
        // With all dates picked again, the repairs go back to their full count of 3 + 1 = 4.
        settle("all the repairs") { shown() == listOf("4", "3", "1", "50.00") }
        stats.findViewById<View>(R.id.layout_all_type).performClick()
        pick("运输")
        // Transport again matches the first transport figures, so no month filter is left over.
        settle("the transport statistics again") { shown() == listOf("5", "4", "1", "450.00") }
    }
}
