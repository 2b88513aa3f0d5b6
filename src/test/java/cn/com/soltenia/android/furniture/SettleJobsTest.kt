/*
 * Runs the worker's settle-in screens on Robolectric against the in-memory backend. One test edits
 * the range of a service the worker already holds, one registers a new account and takes it
 * through the three settle-in steps, and one resumes an application left at step 2. Each test
 * starts the app through TestApp, and every launch loads the backend state again from its data
 * file, so a test must change that state only after it has logged in. Answers come from the
 * backend on another thread, so the tests wait for them with idleUntil or untilToast before they
 * check the screen or the backend's records.
 */
package cn.com.soltenia.android.furniture

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.soltenia.android.furniture.view.activity.BondActivity
import cn.com.soltenia.android.furniture.view.activity.ServiceRangeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Issue 8, job 6: my services, their service range, and the three-step settle-in. */
@RunWith(RobolectricTestRunner::class)
class SettleJobsTest {

    @After
    fun closeScreens() = TestApp.close()

    /**
     * This is a getter, not a stored value, because the backend starts only with the test's launch
     * and each new launch replaces it. The state is therefore read from whichever backend is
     * running when it is used.
     */
    private val state get() = TestApp.backend.state

    @Test
    fun myServicesAreListedAndARangeIsEdited() {
        val services = services(TestApp.loginAsWorker())
        val list = services.findViewById<RecyclerView>(R.id.service_recycler)
        // The list fills from a backend answer, so its count is polled. The backend lists only
        // services whose settle-in reached step 3.
        TestApp.idleUntil("my services") { list.adapter!!.itemCount == 4 }
        assertEquals("天河区,越秀区", (list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.item_service_region_tv)).text)

        // The edit button of the first row opens the range screen for that service.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_service_edit_ib).performClick()
        val range = TestApp.next(services) as ServiceRangeActivity
        range.click(R.id.service_range_btn)
        // This is read at once rather than through untilToast, so the message must already be
        // showing when the click returns. The backend's range check gives the same text for an
        // empty core area.
        assertEquals("请选择核心区域", ShadowToast.getTextOfLatestToast())
        range.click(R.id.settle_service_code_city_tv)
        pickRegions("广东省", "深圳市", "南山区", "福田区")
        assertEquals("南山区,福田区", range.text(R.id.settle_service_code_city_tv))
        range.click(R.id.service_range_btn)
        untilToast("修改成功")
        assertTrue(range.isFinishing)
        // The backend's edit writes both the names and the ids sent with them onto the worker's
        // record, so the stored ids change along with the shown names.
        assertEquals(listOf("南山区,福田区", "121,122"), worker.settle_in[0].let { listOf(it.au_area_hexin, it.au_area_hexin_id) })
        // The services screen under the range screen refreshes with the new range.
        TestApp.idleUntil("the new range in the list") { findText(list, "南山区,福田区") != null }
    }

    @Test
    fun aNewAccountSettlesInInThreeSteps() {
        // The comma-separated fix is set before the app starts. Its city and district come back in
        // step 1 as the current city, and the finally block clears it so later tests do not see
        // it.
        System.setProperty("amap.location", "113.3245,23.1337,广东省,广州市,天河区,体育西路,1号")
        try {
            // Camera and location are granted up front, since this test takes photos and uses the
            // location.
            grantPermissions()
            val phone = "13900001111"
            // A fresh account has no settle-in records, and the empty check after going back
            // relies on that.
            val services = services(registerAndLogin(phone, "12345678"))
            val settle = services.open(R.id.service_add_btn)
            val types = settle.findViewById<RecyclerView>(R.id.settle_service_type_recycler)
            TestApp.idleUntil("the service types") { types.adapter!!.itemCount == 4 }

            // Step 1: the service and its bond.
            clickText(types, "成品安装")
            // The backend drops any unfinished record of the account, then creates a step 1 record
            // with the chosen option's id.
            chooseBond(settle, "1000元")
            TestApp.idleUntil("step 2") { settle.text(R.id.settle_service_tv) == "请选择服务范围" }
            assertEquals("(成品安装)", settle.text(R.id.settle_service_type_tv))
            // The backend counts users with a finished (step 3) record that names the district
            // among its core or key areas. The new account, still at step 1, is not among them.
            TestApp.idleUntil("the workers here") { settle.text(R.id.settle_city_settled_count_tv) == "当前城市已有1位师傅入驻" }
            assertEquals("当前城市：广州市 天河区", settle.text(R.id.settle_city_tv))
            settle.click(R.id.settle_next_btn)
            assertEquals("请选择核心区域", ShadowToast.getTextOfLatestToast())
            // Going back from step 1 lowers the backend record's step to 0, which removes it, so
            // the account holds no record until a bond is chosen again.
            settle.click(R.id.settle_back_btn)
            TestApp.idleUntil("step 1 again") { settle.text(R.id.settle_service_tv) == "请选择服务类型" }
            // This is the same User object the backend changes, so later reads of it see the
            // backend's updates without a new lookup.
            val user = state.users.single { it.au_phone == phone }
            assertTrue(user.settle_in.isEmpty())
            chooseBond(settle, "1000元")
            TestApp.idleUntil("step 2") { settle.text(R.id.settle_service_tv) == "请选择服务范围" }

            // Step 2: the regions.
            settle.click(R.id.settle_service_code_city_tv)
            pickRegions("广东省", "广州市", "天河区", "海珠区")
            settle.click(R.id.settle_service_keynote_city_tv)
            // Each popup fills only the field it was opened from, as the next check shows.
            pickRegions("广东省", "深圳市", "南山区")
            assertEquals(listOf("天河区,海珠区", "南山区"), listOf(settle.text(R.id.settle_service_code_city_tv), settle.text(R.id.settle_service_keynote_city_tv)))
            settle.click(R.id.settle_next_btn)
            TestApp.idleUntil("step 3") { settle.text(R.id.settle_service_tv) == "身份认证" }

            // Step 3: the ID card and the licences.
            settle.click(R.id.settle_next_btn)
            assertEquals("请添加身份证和驾驶证", ShadowToast.getTextOfLatestToast())
            // The driving licence is a wide 5000x3000 photo; the travel licence holds no picture at first.
            fun wide(file: File) { file.outputStream().use { Bitmap.createBitmap(5000, 3000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
            for ((card, write) in listOf(R.id.settle_identify_positive_layout to ::photo, R.id.settle_identify_back_layout to ::photo,
                    R.id.settle_drivers_license_layout to ::wide, R.id.settle_driving_license_layout to ::notAPicture)) {
                SystemClock.sleep(1000) // the shots a moment apart, each in its own file
                settle.click(card)
                popupView().findViewById<View>(R.id.popup_photo_camera).performClick()
                takePhoto(settle, write)
            }
            settle.click(R.id.settle_next_btn)
            // The card that holds no picture makes this submit fail. Only the travel licence is
            // taken again, with takePhoto's default writer, while the other three stay as taken.
            untilToast("未知错误")
            settle.click(R.id.settle_driving_license_layout)
            popupView().findViewById<View>(R.id.popup_photo_camera).performClick()
            takePhoto(settle)
            settle.click(R.id.settle_next_btn)
            untilToast("入驻成功")
            val done = user.settle_in.single()
            // The backend's step 3 asks for both licences for servetype 2 and 4 only. bond_id is
            // the option chosen in step 1, kept on the record since then.
            assertEquals(listOf(2, 3, 4), listOf(done.servetype, done.step, done.bond_id))
            assertEquals(listOf("天河区,海珠区", "111,113", "南山区", "121"), listOf(done.au_area_hexin, done.au_area_hexin_id, done.au_area_zhong, done.au_area_zhong_id))
            // The backend stores each upload under /uploads/<n> and answers with its host plus
            // that path, so the path of each URL on the account is the key of its stored bytes.
            assertTrue(listOf(user.au_idcard_a, user.au_idcard_b, user.driver_card, user.travel_card).all { state.files.containsKey(Uri.parse(it).path) })
            // The wide photo is sent scaled down to 4000 px on its longer side, its shape kept.
            val licence = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            state.files[Uri.parse(user.driver_card).path]!!.let { BitmapFactory.decodeByteArray(it, 0, it.size, licence) }
            assertEquals(listOf(4000, 2400), listOf(licence.outWidth, licence.outHeight))
            // The services screen, still open under the settle-in screen, lists the service once
            // step 3 is done.
            TestApp.idleUntil("the new service in my services") { findText(services.findViewById(R.id.service_recycler), "天河区,海珠区") != null }

            // Not settling in more: the bond chosen in step 1 is due.
            TestApp.idleUntil("the prompt") { popupText().contains("申请成功，是否继续申请入驻其他服务？") }
            popupView().findViewById<View>(R.id.popup_alert_cancel_btn).performClick()
            val bond = TestApp.next(settle) as BondActivity
            // The backend takes the option named in the request or, with none, the one kept on the
            // record from step 1; a paid bond gives 0. The amount is a double, hence 1000.0.
            TestApp.idleUntil("the bond due") { bond.text(R.id.bond_price_tv) == "￥1000.0" }
        } finally {
            System.clearProperty("amap.location")
        }
    }

    @Test
    fun anUnfinishedApplicationIsRestored() {
        grantPermissions()
        val main = TestApp.loginAsWorker()
        // This change must follow the login, because launching loads the backend state again. The
        // backend reports a record below step 3 as unfinished, and servetype 4 is the type whose
        // step 3 also asks for the vehicle.
        worker.settle_in.single { it.servetype == 4 }.step = 2
        val services = services(main)
        val settle = services.open(R.id.service_add_btn)
        // Opening settle-in with an unfinished record shows this toast and moves on to the step
        // after the one on record.
        untilToast("您有信息未填写完，请先完成！")
        TestApp.idleUntil("step 3") { settle.text(R.id.settle_service_tv) == "身份认证" }
        // The ID card and the licences are on record: only the vehicle is asked for.
        assertTrue(settle.findViewById<View>(R.id.settle_transport_car_layout).isShown)
        assertFalse(settle.findViewById<View>(R.id.settle_identify_positive_layout).isShown)
        assertFalse(settle.findViewById<View>(R.id.settle_drivers_license_layout).isShown)

        // Going back lowers the backend record from step 2 to 1 without removing it, and the
        // screen shows the core and key areas stored on it.
        settle.click(R.id.settle_back_btn)
        assertEquals(listOf("广州市", "深圳市"), listOf(settle.text(R.id.settle_service_code_city_tv), settle.text(R.id.settle_service_keynote_city_tv)))
        settle.click(R.id.settle_next_btn)
        TestApp.idleUntil("step 3") { settle.text(R.id.settle_next_btn) == "确认并提交" }
        settle.click(R.id.settle_next_btn)
        // This is read at once, so the missing model is reported before the click returns.
        assertEquals("请输入车辆型号", ShadowToast.getTextOfLatestToast())
        // For servetype 4 the backend's step 3 fails unless the model, the load and the size are
        // all given.
        settle.type(R.id.settle_transport_car_model_et, "江铃")
        settle.type(R.id.settle_transport_car_load_et, "3吨")
        settle.type(R.id.settle_transport_car_size_et, "15立方")
        settle.click(R.id.settle_next_btn)
        untilToast("入驻成功")
        val done = worker.settle_in.single { it.servetype == 4 }
        // The step is compared as text so that it fits in one list with the vehicle fields.
        assertEquals(listOf("3", "江铃", "3吨", "15立方"), listOf(done.step.toString(), done.vehicle_type, done.load, done.cube))

        TestApp.idleUntil("the prompt") { popupText().contains("申请成功") }
        popupView().findViewById<View>(R.id.popup_alert_cancel_btn).performClick()
        val bond = TestApp.next(settle) as BondActivity
        // The bond comes from the option on the restored record, worked out the same way as the
        // 1000 in the test above.
        TestApp.idleUntil("the bond due") { bond.text(R.id.bond_price_tv) == "￥800.0" }
    }

    // ---- helpers ----

    /** Mine tab, then my services. */
    private fun services(main: Activity): Activity {
        main.click(R.id.menu_tab_mine)
        return main.open(R.id.mine_service_tv)
    }

    /** From the start: consent, the register screen with an SMS code, then login with the new account. */
    private fun registerAndLogin(phone: String, password: String): Activity {
        val login = TestApp.consent()
        val register = login.open(R.id.login_register_tv)
        register.type(R.id.register_phone_et, phone)
        register.click(R.id.register_code_tv)
        // The code is the one the backend issued for au_yzm_register and this phone, the only
        // method its register accepts. Using the code removes it, so it works once.
        register.type(R.id.register_code_et, sms("au_yzm_register", phone))
        register.type(R.id.register_name_et, "李师傅")
        register.type(R.id.register_pwd_et, password)
        register.type(R.id.register_pwd_again_et, password)
        register.click(R.id.register_rule_check_iv)
        register.click(R.id.register_btn)
        // Registration closes its screen once the backend accepts it, and login goes on in the
        // login screen that opened it.
        TestApp.idleUntil("the account") { register.isFinishing }
        // This is the same switch loginAsWorker makes before it logs in with a phone and a
        // password.
        login.click(R.id.login_type_tv)
        return login.logIn(phone, password)
    }

    /** Location as Android 11 and later grant it from a dialog: while in use, not in the background. */
    private fun grantPermissions() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /** Next on step 1, then the bond in the options picker. */
    private fun chooseBond(settle: Activity, bond: String) {
        settle.click(R.id.settle_next_btn)
        // The options picker is the latest dialog Robolectric recorded, an AlertDialog with a
        // list.
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val options = picker.listView
        // single fails the test when no option, or more than one, reads exactly as bond.
        shadowOf(options).performItemClick((0 until options.adapter.count).single { options.adapter.getItem(it) == bond })
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** In the region popup: a province, a city, then the districts, and confirm. */
    private fun pickRegions(vararg names: String) {
        val region = popupView()
        for (name in names) {
            // Each level is fetched from the backend by its parent id after the click above it, so
            // each name is waited for before it is clicked.
            TestApp.idleUntil(name) { findText(region, name) != null }
            clickText(region, name)
        }
        region.findViewById<View>(R.id.popup_region_sure).performClick()
    }
}
