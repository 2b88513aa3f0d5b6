package cn.com.soltenia.android.furniture

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.SocketServer
import androidx.core.content.FileProvider
import cn.com.soltenia.android.common.ApiFactory
import cn.com.soltenia.android.common.BaseApplication
import cn.com.soltenia.android.common.utils.SharePreferenceHelper
import cn.com.soltenia.android.furniture.view.activity.LoginActivity
import cn.com.soltenia.android.furniture.view.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * What the tests and the start share: the stand-in servers on loopback with the app's settings
 * pointed at them, a first start of the app, the launcher activity from the manifest, and what the
 * screen shows.
 */
object TestApp {

    private val dataFile = File("../stubs/backend/data.json")
    var socket: SocketServer? = null
        private set
    private var started: BackendServer? = null
    val backend: BackendServer get() = started!!

    /**
     * Starts the backend anew with the data file's state, and the socket server, and points the
     * app at them. The app's process-wide state (API factory, preferences helper, event bus, the
     * FileProvider's folders, the activity list) starts anew: each test is a new install.
     */
    fun startStandIns() {
        started?.stop()
        started = BackendServer.start(0, dataFile)
        val socketServer = socket ?: SocketServer.start(0).also { socket = it }
        System.setProperty("furniture.base_url", "http://127.0.0.1:${backend.port()}/api/")
        System.setProperty("furniture.socket_url", "ws://127.0.0.1:${socketServer.port()}")
        ReflectionHelpers.setStaticField(ApiFactory::class.java, "INSTANCE", null)
        ReflectionHelpers.setStaticField(SharePreferenceHelper::class.java, "instance", null)
        ReflectionHelpers.setStaticField(EventBus::class.java, "defaultInstance", null)
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        BaseApplication.activities.clear()
    }

    /** The stand-ins, then the launcher activity the manifest names. */
    fun launch(): Activity {
        startStandIns()
        return relaunch()
    }

    /** The launcher activity again, in the same install. */
    fun relaunch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** The app started again from the launcher, still logged in: a new main screen. */
    fun restart(): MainActivity = next(relaunch()) as MainActivity

    /** From the start: consent on the first start, then the login screen. */
    fun consent(): LoginActivity {
        val start = launch()
        popupClick(R.id.popup_permission_sure)
        return next(start) as LoginActivity
    }

    /**
     * From the start as a worker would: consent on the first start, then the login screen with
     * the stand-in's worker account and password, then the main screen.
     */
    fun loginAsWorker(phone: String = "13800000000", password: String = "123456"): MainActivity {
        val login = consent()
        login.click(R.id.login_type_tv)
        return login.logIn(phone, password) as MainActivity
    }

    /** The screens this test started, to be closed when it ends. */
    private val screens = mutableListOf<ActivityController<Activity>>()

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { screens += it }.setup().get().also { idle() }
    }

    /**
     * Destroys every screen the test started (each test's @After): their requests are disposed, so
     * no answer still on its way reaches the main looper while the next test sets up.
     */
    fun close() {
        screens.forEach { it.close() }
        screens.clear()
    }

    /** The activity that [from] started last. */
    fun next(from: Activity): Activity = start(shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing"))

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds; answers come from the stand-ins on other threads. */
    fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what\n${screen()}" }
            Thread.sleep(20)
        }
    }

    /** The shown windows (the activity, popups, dialogs), each with its visible texts. */
    fun screen(): String = windows().joinToString("\n") { root ->
        "[${(root.layoutParams as WindowManager.LayoutParams).title.split('.').last()}] " + texts(root).joinToString(" | ")
    }

    fun windows(): List<View> =
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").filter { it.isShown }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
