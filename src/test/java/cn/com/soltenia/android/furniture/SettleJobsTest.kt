package cn.com.soltenia.android.furniture

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import cn.com.soltenia.android.common.utils.CacheUtil
import cn.com.soltenia.android.furniture.view.activity.BondActivity
import cn.com.soltenia.android.furniture.view.activity.LoginActivity
import cn.com.soltenia.android.furniture.view.activity.ServiceRangeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Issue 8, job 6: my services, their service range, and the three-step settle-in. */
@RunWith(RobolectricTestRunner::class)
class SettleJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val state get() = TestApp.backend.state

    @Test
    fun myServicesAreListedAndARangeIsEdited() {
        val services = services(TestApp.loginAsWorker())
        val list = services.findViewById<RecyclerView>(R.id.service_recycler)
        TestApp.idleUntil("my services") { list.adapter!!.itemCount == 4 }
        assertEquals("天河区,越秀区", (list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.item_service_region_tv)).text)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_service_edit_ib).performClick()
        val range = TestApp.next(services) as ServiceRangeActivity
        range.click(R.id.service_range_btn)
        assertEquals("请选择核心区域", ShadowToast.getTextOfLatestToast())
        range.click(R.id.settle_service_code_city_tv)
        pickRegions("广东省", "深圳市", "南山区", "福田区")
        assertEquals("南山区,福田区", range.text(R.id.settle_service_code_city_tv))
        range.click(R.id.service_range_btn)
        untilToast("修改成功")
        assertTrue(range.isFinishing)
        assertEquals(listOf("南山区,福田区", "121,122"), state.users[0].settle_in[0].let { listOf(it.au_area_hexin, it.au_area_hexin_id) })
        TestApp.idleUntil("the new range in the list") { findText(list, "南山区,福田区") != null }
    }

    @Test
    fun aNewAccountSettlesInInThreeSteps() {
        System.setProperty("amap.location", "113.3245,23.1337,广东省,广州市,天河区,体育西路,1号")
        try {
            grantPermissions()
            val phone = "13900001111"
            val services = services(registerAndLogin(phone, "12345678"))
            services.click(R.id.service_add_btn)
            val settle = TestApp.next(services)
            val types = settle.findViewById<RecyclerView>(R.id.settle_service_type_recycler)
            TestApp.idleUntil("the service types") { types.adapter!!.itemCount == 4 }

            // Step 1: the service and its bond.
            clickText(types, "成品安装")
            chooseBond(settle, "1000元")
            TestApp.idleUntil("step 2") { settle.text(R.id.settle_service_tv) == "请选择服务范围" }
            assertEquals("(成品安装)", settle.text(R.id.settle_service_type_tv))
            TestApp.idleUntil("the workers here") { settle.text(R.id.settle_city_settled_count_tv) == "当前城市已有1位师傅入驻" }
            assertEquals("当前城市：广州市 天河区", settle.text(R.id.settle_city_tv))
            settle.click(R.id.settle_next_btn)
            assertEquals("请选择核心区域", ShadowToast.getTextOfLatestToast())
            settle.click(R.id.settle_back_btn)
            TestApp.idleUntil("step 1 again") { settle.text(R.id.settle_service_tv) == "请选择服务类型" }
            val user = state.users.single { it.au_phone == phone }
            assertTrue(user.settle_in.isEmpty())
            chooseBond(settle, "1000元")
            TestApp.idleUntil("step 2") { settle.text(R.id.settle_service_tv) == "请选择服务范围" }

            // Step 2: the regions.
            settle.click(R.id.settle_service_code_city_tv)
            pickRegions("广东省", "广州市", "天河区", "海珠区")
            settle.click(R.id.settle_service_keynote_city_tv)
            pickRegions("广东省", "深圳市", "南山区")
            assertEquals(listOf("天河区,海珠区", "南山区"), listOf(settle.text(R.id.settle_service_code_city_tv), settle.text(R.id.settle_service_keynote_city_tv)))
            settle.click(R.id.settle_next_btn)
            TestApp.idleUntil("step 3") { settle.text(R.id.settle_service_tv) == "身份认证" }

            // Step 3: the ID card and the licences.
            settle.click(R.id.settle_next_btn)
            assertEquals("请添加身份证和驾驶证", ShadowToast.getTextOfLatestToast())
            for (card in listOf(R.id.settle_identify_positive_layout, R.id.settle_identify_back_layout, R.id.settle_drivers_license_layout, R.id.settle_driving_license_layout)) {
                settle.click(card)
                popup().contentView.findViewById<View>(R.id.popup_photo_camera).performClick()
                takePhoto(settle)
            }
            settle.click(R.id.settle_next_btn)
            untilToast("入驻成功")
            val done = user.settle_in.single()
            assertEquals(listOf(2, 3, 4), listOf(done.servetype, done.step, done.bond_id))
            assertEquals(listOf("天河区,海珠区", "111,113", "南山区", "121"), listOf(done.au_area_hexin, done.au_area_hexin_id, done.au_area_zhong, done.au_area_zhong_id))
            assertTrue(listOf(user.au_idcard_a, user.au_idcard_b, user.driver_card, user.travel_card).all { state.files.containsKey(Uri.parse(it).path) })
            TestApp.idleUntil("the new service in my services") { findText(services.findViewById(R.id.service_recycler), "天河区,海珠区") != null }

            // Not settling in more: the bond chosen in step 1 is due.
            TestApp.idleUntil("the prompt") { popupText().contains("申请成功，是否继续申请入驻其他服务？") }
            popup().contentView.findViewById<View>(R.id.popup_alert_cancel_btn).performClick()
            val bond = TestApp.next(settle) as BondActivity
            TestApp.idleUntil("the bond due") { bond.text(R.id.bond_price_tv) == "￥1000.0" }
        } finally {
            System.clearProperty("amap.location")
        }
    }

    @Test
    fun anUnfinishedApplicationIsRestored() {
        grantPermissions()
        val main = TestApp.loginAsWorker()
        state.users[0].settle_in.single { it.servetype == 4 }.step = 2
        val services = services(main)
        services.click(R.id.service_add_btn)
        val settle = TestApp.next(services)
        untilToast("您有信息未填写完，请先完成！")
        TestApp.idleUntil("step 3") { settle.text(R.id.settle_service_tv) == "身份认证" }
        // The ID card and the licences are on record: only the vehicle is asked for.
        assertTrue(settle.findViewById<View>(R.id.settle_transport_car_layout).isShown)
        assertFalse(settle.findViewById<View>(R.id.settle_identify_positive_layout).isShown)
        assertFalse(settle.findViewById<View>(R.id.settle_drivers_license_layout).isShown)

        settle.click(R.id.settle_back_btn)
        assertEquals(listOf("广州市", "深圳市"), listOf(settle.text(R.id.settle_service_code_city_tv), settle.text(R.id.settle_service_keynote_city_tv)))
        settle.click(R.id.settle_next_btn)
        TestApp.idleUntil("step 3") { settle.text(R.id.settle_next_btn) == "确认并提交" }
        settle.click(R.id.settle_next_btn)
        assertEquals("请输入车辆型号", ShadowToast.getTextOfLatestToast())
        settle.findViewById<EditText>(R.id.settle_transport_car_model_et).setText("江铃")
        settle.findViewById<EditText>(R.id.settle_transport_car_load_et).setText("3吨")
        settle.findViewById<EditText>(R.id.settle_transport_car_size_et).setText("15立方")
        settle.click(R.id.settle_next_btn)
        untilToast("入驻成功")
        val done = state.users[0].settle_in.single { it.servetype == 4 }
        assertEquals(listOf("3", "江铃", "3吨", "15立方"), listOf(done.step.toString(), done.vehicle_type, done.load, done.cube))

        TestApp.idleUntil("the prompt") { popupText().contains("申请成功") }
        popup().contentView.findViewById<View>(R.id.popup_alert_cancel_btn).performClick()
        val bond = TestApp.next(settle) as BondActivity
        TestApp.idleUntil("the bond due") { bond.text(R.id.bond_price_tv) == "￥800.0" }
    }

    // ---- helpers ----

    /** Mine tab, then my services. */
    private fun services(main: Activity): Activity {
        main.click(R.id.menu_tab_mine)
        main.click(R.id.mine_service_tv)
        return TestApp.next(main)
    }

    /** From the start: consent, the register screen with an SMS code, then login with the new account. */
    private fun registerAndLogin(phone: String, password: String): Activity {
        val start = TestApp.launch()
        popup().contentView.findViewById<View>(R.id.popup_permission_sure).performClick()
        val login = TestApp.next(start) as LoginActivity
        login.click(R.id.login_register_tv)
        val register = TestApp.next(login)
        register.findViewById<EditText>(R.id.register_phone_et).setText(phone)
        register.click(R.id.register_code_tv)
        TestApp.idleUntil("the SMS code") { state.codes.containsKey("au_yzm_register:$phone") }
        register.findViewById<EditText>(R.id.register_code_et).setText(state.codes["au_yzm_register:$phone"])
        register.findViewById<EditText>(R.id.register_name_et).setText("李师傅")
        register.findViewById<EditText>(R.id.register_pwd_et).setText(password)
        register.findViewById<EditText>(R.id.register_pwd_again_et).setText(password)
        register.click(R.id.register_rule_check_iv)
        register.click(R.id.register_btn)
        TestApp.idleUntil("the account") { register.isFinishing }
        login.click(R.id.login_type_tv)
        login.findViewById<EditText>(R.id.login_phone_et).setText(phone)
        login.findViewById<EditText>(R.id.login_code_et).setText(password)
        login.click(R.id.login_rule_check_iv)
        login.click(R.id.login_btn)
        TestApp.idleUntil("the main screen") { shadowOf(login).peekNextStartedActivity() != null }
        return TestApp.next(login)
    }

    private fun grantPermissions() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    /** Next on step 1, then the bond in the options picker. */
    private fun chooseBond(settle: Activity, bond: String) {
        settle.click(R.id.settle_next_btn)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val options = picker.listView
        shadowOf(options).performItemClick((0 until options.adapter.count).single { options.adapter.getItem(it) == bond })
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** In the region popup: a province, a city, then the districts, and confirm. */
    private fun pickRegions(vararg names: String) {
        val region = popup().contentView
        for (name in names) {
            TestApp.idleUntil(name) { findText(region, name) != null }
            clickText(region, name)
        }
        region.findViewById<View>(R.id.popup_region_sure).performClick()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        TestApp.idle()
    }

    private fun popup() = shadowOf(app).latestPopupWindow

    private fun popupText(): String = popup()?.takeIf { it.isShowing }?.contentView?.let { texts(it) } ?: ""

    private fun texts(v: View): String = when {
        !v.isShown -> ""
        v is TextView -> v.text.toString()
        v is ViewGroup -> (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        else -> ""
    }

    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the row that shows [text]: the nearest view with a click listener. */
    private fun clickText(root: View, text: String) {
        var v: View? = findText(root, text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        TestApp.idle()
    }

    private fun untilToast(text: String) = TestApp.idleUntil("the toast $text") { ShadowToast.showedToast(text) }

    /** The camera app: writes a photo where the app asked for it and returns to the app. */
    private fun takePhoto(activity: Activity) {
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val uri = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(CacheUtil.CACHE_IMG, uri.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
    }
}
