/*
 * Drives the app's account screens end to end under Robolectric: consent on first start, login by
 * SMS code or password, registration, password and phone changes, the profile with avatar and ID
 * card uploads, settings, account cancellation, and being logged out by a second login. Each test
 * opens screens through TestApp helpers, types and clicks by view id, and reads results from
 * toasts, screen text, SharePreferenceHelper and the backend state that TestApp holds. Server
 * answers arrive asynchronously, so every check that depends on one first waits through
 * TestApp.idleUntil or toastOf. closeScreens runs after each test so that no screen carries over
 * into the next one.
 */
package cn.com.soltenia.android.furniture

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.soltenia.android.common.ApiFactory
import cn.com.soltenia.android.common.utils.SharePreferenceHelper
import cn.com.soltenia.android.furniture.api.AppApi
import cn.com.soltenia.android.furniture.view.activity.LoginActivity
import cn.com.soltenia.android.furniture.view.activity.MainActivity
import cn.com.soltenia.android.furniture.view.activity.SettingActivity
import cn.jpush.android.api.JPushInterface
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import retrofit2.Retrofit
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @After
    fun closeScreens() = TestApp.close()

    /**
     * A getter rather than a stored value, so the helper is looked up again at each use.
     */
    private val sph get() = SharePreferenceHelper.getInstance(app)

    private fun Activity.title() = text(R.id.title_tv)

    /** The toast that [action] leads to (answers from the stand-in arrive later). */
    private fun toastOf(action: () -> Unit): String {
        // Resetting first means the wait below can only end on a toast that action caused, not on
        // one left over from an earlier step.
        ShadowToast.reset()
        action()
        // The looper runs until at least one toast has been shown; the latest one is returned, so
        // if action leads to several, the last is the one checked.
        TestApp.idleUntil("a toast") { ShadowToast.shownToastCount() > 0 }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /**
     * The login runs only when the caller passes no MainActivity, so a test can reuse the main
     * screen it already has.
     */
    private fun settings(main: MainActivity = TestApp.loginAsWorker()): Activity = mineTab(main).open(R.id.mine_setting_tv)

    private fun profile(main: MainActivity = TestApp.loginAsWorker()): Activity {
        val info = mineTab(main).open(R.id.mine_info_tv)
        // The test takes a non-empty phone field as the sign that the profile data has arrived.
        TestApp.idleUntil("the profile") { info.text(R.id.info_phone_tv).isNotEmpty() }
        return info
    }

    // ---- 1. start ----

    @Test
    fun firstStartConsentInitsPushAndLaterStartsGoStraightOn() {
        val start = TestApp.launch()
        // No registration ID exists before consent; the check after the click shows that push is
        // set up only once the user accepts.
        assertTrue(JPushInterface.getRegistrationID(app).isEmpty())
        popupClick(R.id.popup_permission_sure)
        assertTrue(JPushInterface.getRegistrationID(app).isNotEmpty())
        assertEquals(LoginActivity::class.java, TestApp.next(start).javaClass)

        // relaunch starts the app again: with consent stored, the login screen comes straight
        // away, and after a login a further start goes to MainActivity.
        val login = TestApp.next(TestApp.relaunch()) as LoginActivity
        // login_type_tv switches the form from SMS code to password, as the password prompt after
        // the same click in loginChecksItsInput shows.
        login.click(R.id.login_type_tv)
        login.logIn("13800000000", "123456")
        assertEquals(MainActivity::class.java, TestApp.next(TestApp.relaunch()).javaClass)
    }

    @Test
    fun consentLinksOpenTheirPagesAndTwoCancelsCloseTheApp() {
        val start = TestApp.launch()
        val content = popupView().findViewById<TextView>(R.id.popup_permission_content_tv)
        // The consent text holds exactly two clickable spans; the first opens the user agreement
        // and the second the privacy policy, told apart by their titles.
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
        links[0].onClick(content)
        assertEquals("用户协议", TestApp.next(start).title())
        links[1].onClick(content)
        assertEquals("隐私政策", TestApp.next(start).title())

        // The first cancel keeps the popup open and turns its cancel button into an exit button;
        // only the second cancel finishes the start screen and kills the process.
        popupClick(R.id.popup_permission_cancel)
        assertTrue(popup()!!.isShowing)
        assertEquals("退出应用", popupView().findViewById<TextView>(R.id.popup_permission_cancel).text)
        popupClick(R.id.popup_permission_cancel)
        assertTrue(start.isFinishing)
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }

    // ---- 2. login ----

    @Test
    fun loginBySmsCodeStoresTheSessionAndOpensMain() {
        val login = TestApp.consent()
        // The TestScheduler replaces the computation scheduler, so the countdown moves only when
        // the test advances this clock.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            login.type(R.id.login_phone_et, "13800000000")
            assertEquals("验证码已发送", toastOf { login.click(R.id.login_code_tv) })
            // triggerActions runs inside the wait so the first tick happens once the code request
            // has started the countdown; 60s is the first value shown.
            TestApp.idleUntil("the countdown") { clock.triggerActions(); login.text(R.id.login_code_tv) == "60s" }
            assertTrue(!login.findViewById<View>(R.id.login_code_tv).isEnabled)
            // Advancing 60 seconds runs out the countdown, after which the button shows its
            // original text and is enabled again.
            clock.advanceTimeBy(60, TimeUnit.SECONDS)
            TestApp.idleUntil("the countdown's end") { login.text(R.id.login_code_tv) == "获取验证码" }
            assertTrue(login.findViewById<View>(R.id.login_code_tv).isEnabled)
        } finally {
            // Reset in finally so a failure does not leave later tests on the fake clock.
            RxJavaPlugins.reset()
        }
        // sms gives the code sent for a kind and phone; the kinds used here are au_yzm_login for
        // login, au_yzm_register for registration and the forgotten password, and au_yzm_all for
        // changes made while logged in.
        val code = sms("au_yzm_login", "13800000000")
        login.type(R.id.login_code_et, code)
        // The agreement box is still unticked, so the login is refused with this message.
        assertEquals("阅读并同意本协议后才能登录", toastOf { login.click(R.id.login_btn) })
        assertEquals(MainActivity::class.java, login.logIn("13800000000", code).javaClass)
        // A successful login stores the user id, the token the backend issued to the worker
        // account, and the phone.
        assertEquals("1", sph.getUserId())
        assertEquals(worker.token, sph.getToken())
        assertEquals("13800000000", sph.getPhone())
    }

    @Test
    fun loginChecksItsInputAndShowsTheServersMessage() {
        val login = TestApp.consent()
        assertEquals("请输入手机号", toastOf { login.click(R.id.login_code_tv) })
        assertEquals("请输入手机号", toastOf { login.click(R.id.login_btn) })
        login.type(R.id.login_phone_et, "13800000000")
        assertEquals("请输入验证码", toastOf { login.click(R.id.login_btn) })
        login.click(R.id.login_type_tv)
        assertEquals("请输入密码", toastOf { login.click(R.id.login_btn) })
        // With the box ticked and a wrong password, the error text comes from the server and no
        // user id is stored.
        login.type(R.id.login_code_et, "wrong")
        login.click(R.id.login_rule_check_iv)
        assertEquals("手机号或密码错误", toastOf { login.click(R.id.login_btn) })
        assertEquals("", sph.getUserId())
        // An unregistered number, switched back to code mode, makes the code request itself fail.
        login.type(R.id.login_phone_et, "13811111111")
        login.click(R.id.login_type_tv)
        assertEquals("该手机号未注册", toastOf { login.click(R.id.login_code_tv) })
        // The title's left button closes the login screen.
        login.click(R.id.title_left_ib)
        assertTrue(login.isFinishing)
    }

    // ---- 3. register, password, phone, emergency contact ----

    @Test
    fun registerThenLoginWithTheNewAccount() {
        val login = TestApp.consent()
        val register = login.open(R.id.login_register_tv)
        register.type(R.id.register_phone_et, "13811112222")
        register.type(R.id.register_name_et, "李师傅")
        assertEquals("验证码已发送", toastOf { register.click(R.id.register_code_tv) })
        register.type(R.id.register_code_et, sms("au_yzm_register", "13811112222"))
        register.type(R.id.register_pwd_et, "abc12345")
        register.type(R.id.register_pwd_again_et, "abc12345")
        register.type(R.id.register_emergency_et, "13900001111")
        register.click(R.id.register_rule_check_iv)
        assertEquals("注册成功，请登录", toastOf { register.click(R.id.register_btn) })
        assertTrue(register.isFinishing)
        // The emergency contact typed at registration is saved on the new user's record as
        // au_phonejin.
        assertEquals("13900001111", TestApp.backend.state.users.first { it.au_phone == "13811112222" }.au_phonejin)

        // The register screen has finished, so the same login screen is reused, switched to
        // password mode.
        login.click(R.id.login_type_tv)
        assertEquals(MainActivity::class.java, login.logIn("13811112222", "abc12345").javaClass)
    }

    @Test
    fun registerChecksItsInputAndShowsTheServersMessage() {
        val login = TestApp.consent()
        val register = login.open(R.id.login_register_tv)
        // Each click fails on the first missing or wrong field, in this order: phone, name, code,
        // password, 8 to 16 characters, repeat, match, agreement. A 7-character password fails the
        // length check and an 8-character one passes. The last message comes from the server
        // because this phone is already registered, and the screen stays open.
        assertEquals("请输入手机号", toastOf { register.click(R.id.register_btn) })
        register.type(R.id.register_phone_et, "13800000000")
        assertEquals("请输入您的真实姓名", toastOf { register.click(R.id.register_btn) })
        register.type(R.id.register_name_et, "张师傅")
        assertEquals("请输入验证码", toastOf { register.click(R.id.register_btn) })
        register.type(R.id.register_code_et, "123456")
        assertEquals("请输入密码", toastOf { register.click(R.id.register_btn) })
        register.type(R.id.register_pwd_et, "1234567")
        assertEquals("请输入8-16位密码", toastOf { register.click(R.id.register_btn) })
        register.type(R.id.register_pwd_et, "12345678")
        assertEquals("请再输入一次密码", toastOf { register.click(R.id.register_btn) })
        register.type(R.id.register_pwd_again_et, "12345679")
        assertEquals("两次密码不一致", toastOf { register.click(R.id.register_btn) })
        register.type(R.id.register_pwd_again_et, "12345678")
        assertEquals("阅读并同意本协议后才能注册", toastOf { register.click(R.id.register_btn) })
        register.click(R.id.register_rule_check_iv)
        assertEquals("该手机号已注册", toastOf { register.click(R.id.register_btn) })
        assertTrue(!register.isFinishing)
    }

    @Test
    fun forgotPasswordSetsANewOneThatLogsIn() {
        val login = TestApp.consent()
        login.click(R.id.login_type_tv)
        // In password mode the code button opens the forgotten password screen instead of
        // requesting a code.
        val pwd = login.open(R.id.login_code_tv)
        assertEquals("忘记密码", pwd.title())
        pwd.type(R.id.pwd_phone_et, "13800000000")
        assertEquals("验证码已发送", toastOf { pwd.click(R.id.pwd_code_tv) })
        pwd.type(R.id.pwd_code_et, sms("au_yzm_register", "13800000000"))
        pwd.type(R.id.pwd_et, "newpass88")
        pwd.type(R.id.pwd_again_et, "newpass88")
        assertEquals("修改成功", toastOf { pwd.click(R.id.pwd_btn) })
        assertTrue(pwd.isFinishing)

        assertEquals(MainActivity::class.java, login.logIn("13800000000", "newpass88").javaClass)
    }

    @Test
    fun changePasswordFromSettings() {
        val setting = settings()
        val pwd = setting.open(R.id.setting_password_layout)
        assertEquals("修改密码", pwd.title())
        // Opened from settings, the screen fills in the logged-in phone, so only the code and the
        // passwords need typing.
        assertEquals("13800000000", pwd.text(R.id.pwd_phone_et))
        assertEquals("请输入验证码", toastOf { pwd.click(R.id.pwd_btn) })
        pwd.type(R.id.pwd_code_et, "x")
        assertEquals("请输入密码", toastOf { pwd.click(R.id.pwd_btn) })
        pwd.type(R.id.pwd_et, "newpass88")
        assertEquals("请在数一次密码", toastOf { pwd.click(R.id.pwd_btn) })
        pwd.type(R.id.pwd_again_et, "newpass99")
        assertEquals("两次密码不一致", toastOf { pwd.click(R.id.pwd_btn) })
        pwd.type(R.id.pwd_again_et, "newpass88")
        // Every local check passes here, so the code "x" is rejected by the server; requesting a
        // code and typing the one sent then succeeds.
        assertEquals("验证码错误", toastOf { pwd.click(R.id.pwd_btn) })
        assertEquals("验证码已发送", toastOf { pwd.click(R.id.pwd_code_tv) })
        pwd.type(R.id.pwd_code_et, sms("au_yzm_all", "13800000000"))
        assertEquals("修改成功", toastOf { pwd.click(R.id.pwd_btn) })
        assertTrue(pwd.isFinishing)
        // The new password is checked on the backend's account record, not by logging in again.
        assertEquals("newpass88", worker.au_pass)
    }

    @Test
    fun changePhoneAndEmergencyContactFromTheProfile() {
        val main = TestApp.loginAsWorker()
        val info = profile(main)
        val phone = info.open(R.id.info_phone_layout)
        assertEquals("13800000000", phone.text(R.id.phone_et))
        // The new number is checked for presence first, then the code, and only after that whether
        // it equals the current number.
        assertEquals("请输入新手机号", toastOf { phone.click(R.id.phone_btn) })
        phone.type(R.id.phone_new_et, "13800000000")
        assertEquals("请输入验证码", toastOf { phone.click(R.id.phone_btn) })
        phone.type(R.id.phone_code_et, "x")
        assertEquals("新手机号与原手机号相同", toastOf { phone.click(R.id.phone_btn) })
        phone.type(R.id.phone_new_et, "13800009999")
        assertEquals("验证码已发送", toastOf { phone.click(R.id.phone_code_tv) })
        phone.type(R.id.phone_code_et, sms("au_yzm_all", "13800009999"))
        assertEquals("修改成功", toastOf { phone.click(R.id.phone_btn) })
        assertTrue(phone.isFinishing)
        assertEquals("13800009999", worker.au_phone)

        val emergency = info.open(R.id.info_emergency_layout)
        // A five-digit number fails the phone format check before any request is made.
        emergency.type(R.id.emergency_phone_et, "12345")
        assertEquals("请输入正确的手机号", toastOf { emergency.click(R.id.emergency_btn) })
        emergency.type(R.id.emergency_phone_et, "13700001234")
        assertEquals("修改成功", toastOf { emergency.click(R.id.emergency_btn) })
        assertTrue(emergency.isFinishing)

        // The profile is finished and opened again, and the new screen shows both changed values.
        info.finish()
        val again = profile(main)
        assertEquals("13800009999", again.text(R.id.info_phone_tv))
        assertEquals("13700001234", again.text(R.id.info_emergency_tv))
    }

    // ---- 4. profile ----

    @Test
    fun profileShowsTheServersDataAndANewAvatarReachesTheMineTab() {
        val main = TestApp.loginAsWorker()
        val info = profile(main)
        assertEquals("张师傅", info.text(R.id.info_name_tv))
        assertEquals("男", info.text(R.id.info_sex_tv))
        assertEquals("13900000000", info.text(R.id.info_emergency_tv))

        // A picked file that holds no picture is reported, and the avatar stays.
        info.click(R.id.info_img_head)
        popupClick(R.id.tv_album)
        val unreadable = File(app.cacheDir, "unreadable.png").also { notAPicture(it) }
        // The picker's result goes straight to the listener that PictureSelectionConfig holds,
        // with the file given as the cropped path.
        assertEquals("未知错误", toastOf { PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { cutPath = unreadable.absolutePath })) })

        info.click(R.id.info_img_head)
        popupClick(R.id.tv_album)
        val picked = File(app.cacheDir, "picked.png").also { photo(it) }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { cutPath = picked.absolutePath }))
        // The avatar is checked in three places: the backend record changes first, then the Mine
        // tab and the profile image both show that same URL.
        val before = worker.au_pic
        TestApp.idleUntil("the new avatar saved") { worker.au_pic != before }
        val avatar = worker.au_pic
        TestApp.idleUntil("the Mine tab refreshed") { shownUrl(main.findViewById(R.id.mine_avatar_iv)) == avatar }
        assertEquals(avatar, shownUrl(info.findViewById(R.id.info_img_head)))
    }

    /** The URL Glide was last asked to show in [view] (GlideUtil's thumbnail() request holds it as "full"). */
    private fun shownUrl(view: ImageView): Any? {
        // Glide keeps its request in this view tag, so no tag means nothing was asked to load.
        val request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) ?: return null
        return ReflectionHelpers.getField<Any>(ReflectionHelpers.getField(request, "full"), "model")
    }

    // ---- 5. ID card ----

    @Test
    fun idCardFrontAndBackAreUploadedSavedAndShown() {
        val main = TestApp.loginAsWorker()
        // Clearing both card images and their readings makes the account start out unverified.
        worker.apply { au_idcard_a = ""; au_idcard_a_json = null; au_idcard_b = ""; au_idcard_b_json = null }
        val info = profile(main)
        val auth = info.open(R.id.info_name_layout)
        assertEquals("真实姓名：", auth.text(R.id.auth_name_tv))
        assertEquals("未认证", auth.text(R.id.auth_status_tv))
        val identity = auth.open(R.id.auth_btn)
        identity.click(R.id.identity_positive_iv)
        popupClick(R.id.popup_photo_camera)
        // The first camera attempt is made without the permission; the grant after it lets the
        // later attempts take photos.
        denyCamera(identity)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The front gets a real picture and the back a file that is not one, so the first submit
        // below fails.
        for ((side, write) in listOf(R.id.identity_positive_iv to ::photo, R.id.identity_back_iv to ::notAPicture)) {
            identity.click(side)
            popupClick(R.id.popup_photo_camera)
            takePhoto(identity, write)
        }
        // A photo that holds no picture is reported, and another one is taken.
        assertEquals("未知错误", toastOf { identity.click(R.id.identity_btn) })
        identity.click(R.id.identity_back_iv)
        popupClick(R.id.popup_photo_camera)
        takePhoto(identity)
        assertEquals("修改成功", toastOf { identity.click(R.id.identity_btn) })
        assertTrue(identity.isFinishing)
        // Each saved card URL must end with a path under /uploads/ that the backend received as a
        // file.
        for (url in listOf(worker.au_idcard_a, worker.au_idcard_b)) {
            assertTrue(url, TestApp.backend.state.files.keys.any { it.startsWith("/uploads/") && url.endsWith(it) })
        }

        // The stand-in's card reading gives the account's name when no card is on record.
        val shown = profile(main)
        assertEquals("真实姓名：张师傅", shown.open(R.id.info_name_layout).text(R.id.auth_name_tv))
    }

    // ---- 6. settings ----

    @Test
    fun settingsShowAndClearTheCacheAndLogOut() {
        // A 1MB file in the cache, so the settings screen shows a size starting with 1.0.
        File(app.cacheDir, "cached.bin").writeBytes(ByteArray(1024 * 1024))
        val main = TestApp.loginAsWorker()
        val setting = settings(main)
        assertTrue(setting.text(R.id.setting_cache_tv), setting.text(R.id.setting_cache_tv).startsWith("1.0"))
        assertEquals("已开启", setting.text(R.id.setting_notice_tv))
        setting.click(R.id.setting_notice_layout)
        // The notice row opens the system's app details screen.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(setting).nextStartedActivity.action)

        setting.click(R.id.setting_cache_layout)
        // Confirming the clear deletes the cached file and shows 0MB.
        popupClick(R.id.popup_alert_sure_btn)
        assertEquals("0MB", setting.text(R.id.setting_cache_tv))
        assertTrue(!File(app.cacheDir, "cached.bin").exists())

        setting.click(R.id.setting_login_out_btn)
        popupClick(R.id.popup_alert_sure_btn)
        assertEquals(LoginActivity::class.java, TestApp.next(setting).javaClass)
        assertEquals("", sph.getUserId())
        // Logging out finishes both the settings and the main screen.
        assertTrue(setting.isFinishing && main.isFinishing)

        // With notifications turned off for the app, a freshly started settings screen shows them
        // as off.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertEquals("已关闭", TestApp.start(Intent(app, SettingActivity::class.java)).text(R.id.setting_notice_tv))
    }

    @Test
    fun accountCancellationRemovesTheAccount() {
        val setting = settings()
        setting.click(R.id.setting_cancellation_layout)
        assertEquals("账号已注销", toastOf { popupClick(R.id.popup_alert_sure_btn) })
        assertEquals(LoginActivity::class.java, TestApp.next(setting).javaClass)
        assertEquals("", sph.getUserId())
        // Cancellation removes the user from the backend, not only the local session.
        assertTrue(TestApp.backend.state.users.none { it.au_phone == "13800000000" })
    }

    // ---- 7. logged in elsewhere ----

    @Test
    fun aLoginElsewhereLogsThisOneOutToLogin() {
        val main = mineTab(TestApp.loginAsWorker())
        // What the main screen asked for is answered before the second login replaces the token.
        val calls = (ReflectionHelpers.getField<Retrofit>(ApiFactory.instance, "mRetrofit").callFactory() as OkHttpClient).dispatcher()
        TestApp.idleUntil("the main screen's answers") { calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle }
        val old = sph.getToken()
        // A second device: the same account logs in again through the app's API.
        val second = ApiFactory.instance.createApi(AppApi::class.java).login(hashMapOf("au_phone" to "13800000000", "au_pass" to "123456", "type" to "1")).blockingFirst()
        assertEquals(200, second.code)
        assertNotEquals(old, worker.token)

        // Opening the profile sends a request with the old token; its answer logs out, shows the
        // busy-account toast and finishes every screen.
        val info = main.open(R.id.mine_info_tv)
        TestApp.idleUntil("the logout") { sph.getUserId() == "" }
        assertEquals("您的账号被占线，请重新登录", ShadowToast.getTextOfLatestToast())
        assertTrue(main.isFinishing && info.isFinishing)
        assertEquals(LoginActivity::class.java, TestApp.next(main).javaClass)
    }
}
