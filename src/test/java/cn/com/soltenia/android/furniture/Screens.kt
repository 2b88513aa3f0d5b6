package cn.com.soltenia.android.furniture

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.State
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.utils.CacheUtil
import cn.com.soltenia.android.furniture.model.OrderBean
import cn.com.soltenia.android.furniture.view.activity.LoginActivity
import cn.com.soltenia.android.furniture.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

// What the tests share to work the app's screens: clicks, texts, popups, toasts, the camera.

val app: Application get() = RuntimeEnvironment.getApplication()

/** The stand-in's worker account, the one [TestApp.loginAsWorker] logs in with. */
val worker: State.User get() = TestApp.backend.state.users.first { it.au_id == "1" }

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    TestApp.idle()
}

/** Clicks [id] and gives the screen it started. */
fun Activity.open(id: Int): Activity {
    click(id)
    return TestApp.next(this)
}

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The texts of the shown text views in [view]. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun findText(v: View, text: String): View? = when {
    v is TextView && v.text.toString() == text && v.isShown -> v
    v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
    else -> null
}

/** Clicks the row that shows [text]: the nearest view with a click listener. */
fun clickText(root: View, text: String) {
    var v: View? = findText(root, text)
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
    TestApp.idle()
}

fun popup(): PopupWindow? = shadowOf(app).latestPopupWindow

fun popupView(): View = popup()!!.contentView

/** The texts of the popup while it shows, else "". */
fun popupText(): String = popup()?.takeIf { it.isShowing }?.contentView?.let { texts(it).joinToString(" ") } ?: ""

fun popupClick(id: Int) {
    popupView().findViewById<View>(id).performClick()
    TestApp.idle()
}

fun untilToast(text: String) = TestApp.idleUntil("the toast $text") { ShadowToast.showedToast(text) }

/** The SMS code the stand-in sent, once it has. */
fun sms(method: String, phone: String): String {
    TestApp.idleUntil("an SMS to $phone") { TestApp.backend.state.codes.containsKey("$method:$phone") }
    return TestApp.backend.state.codes["$method:$phone"]!!
}

/** Types the phone and the password or code, agrees, logs in, and gives the screen that opens. */
fun LoginActivity.logIn(phone: String, secret: String): Activity {
    type(R.id.login_phone_et, phone)
    type(R.id.login_code_et, secret)
    click(R.id.login_rule_check_iv)
    click(R.id.login_btn)
    TestApp.idleUntil("the main screen") { shadowOf(this).peekNextStartedActivity() != null }
    return TestApp.next(this)
}

/** The Mine tab, once it shows the worker's profile. */
fun mineTab(main: MainActivity = TestApp.loginAsWorker()): MainActivity {
    main.click(R.id.menu_tab_mine)
    TestApp.idleUntil("the Mine tab") { main.findViewById<TextView>(R.id.mine_name_tv)?.text?.toString() == "Hi~, 张师傅" }
    return main
}

/** Runs the looper, frames included, until [done] holds. */
fun settle(what: String, done: () -> Boolean) =
    TestApp.idleUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

/** A small PNG at [file]. */
fun photo(file: File) {
    file.parentFile!!.mkdirs()
    file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** A file where a picture should be that holds no picture; the host decodes it as a device does, to no bitmap. */
fun notAPicture(file: File) {
    file.parentFile!!.mkdirs()
    file.writeText("not a picture")
    ShadowBitmapFactory.setAllowInvalidImageData(false)
}

/** The camera app: writes a photo ([write]) where the app asked for it and returns to the app. */
fun takePhoto(activity: Activity, write: (File) -> Unit = ::photo) {
    val capture = shadowOf(activity).nextStartedActivityForResult
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
    val uri = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
    write(File(CacheUtil.CACHE_IMG, uri.lastPathSegment!!))
    shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
}

/** The camera's permission request answered with storage granted and the camera denied: the screen points to the settings and asks no more. */
fun denyCamera(activity: Activity) {
    val asked = shadowOf(activity).lastRequestedPermission
    assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), asked.requestedPermissions.toList())
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
    settle("the hint to the settings") { findText(activity.window.decorView, "打开相机需要系统权限，现在去设置吧") != null }
    assertSame(asked, shadowOf(activity).lastRequestedPermission)
}

@Suppress("UNCHECKED_CAST")
fun RecyclerView.orders() = (adapter as BaseRvAdapter<OrderBean>).list
