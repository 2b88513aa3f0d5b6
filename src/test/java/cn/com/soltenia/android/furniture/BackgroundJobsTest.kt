/*
 * Checks the app's background work under Robolectric: the socket service's connection,
 * reconnection and stop on logout, the location that the local service reports, and that the push
 * receiver and services are declared for the intents JPush and HMS send. startedService finds the
 * start request the app made and builds that service itself, because Robolectric records requested
 * service starts without running them. The tests wait for asynchronous results with
 * TestApp.idleUntil and move the main looper's clock forward with idleFor.
 */
package cn.com.soltenia.android.furniture

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.com.soltenia.android.furniture.receiver.JPushReceiver
import cn.com.soltenia.android.furniture.service.HWPushService
import cn.com.soltenia.android.furniture.service.JPushService
import cn.com.soltenia.android.furniture.service.LocalService
import cn.com.soltenia.android.furniture.socket.SocketManager
import cn.com.soltenia.android.furniture.socket.SocketService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {

    @After
    fun closeScreens() = TestApp.close()

    /** Builds and starts the service of the kind the app asked to start. */
    private fun <T : android.app.Service> startedService(type: Class<T>): T {
        // Takes recorded start intents one by one until one names the class; earlier intents for
        // other services are dropped, and first throws if the recording runs out with no match.
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == type.name }
        // create, then startCommand with flags 0 and start id 1, runs the service as the system
        // would for a single start.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
    }

    @Test
    fun socketServiceConnectsOnceLoggedInReconnectsOnItsHeartbeatAndStopsOnLogout() {
        val main = TestApp.loginAsWorker()
        val service = startedService(SocketService::class.java)
        val socket = TestApp.socket!!
        // Both sides must agree: the client reports that it is connected, and the test socket
        // server has accepted a connection.
        TestApp.idleUntil("the socket connection") { SocketManager.getInstance().isConnected() && socket.connections.isNotEmpty() }

        // Closing every server-side connection makes the client see the drop; the looper is then
        // moved one heartbeat period ahead, after which the service reconnects.
        socket.connections.forEach { it.close() }
        TestApp.idleUntil("the dropped connection") { !SocketManager.getInstance().isConnected() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SocketService.HEART_BEAT_RATE))
        TestApp.idleUntil("the reconnection") { SocketManager.getInstance().isConnected() }

        // Logout from the settings screen.
        main.click(R.id.menu_tab_mine)
        val settings = main.open(R.id.mine_setting_tv)
        settings.findViewById<View>(R.id.setting_login_out_btn).performClick()
        popupClick(R.id.popup_alert_sure_btn)
        // Logging out makes the service stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun homeShowsThePlaceAndLocalServiceReportsItEveryFiveMinutes() {
        TestApp.loginAsWorker()
        // Location as Android 11 and later grant it from a dialog: while in use, not in the background.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A later start goes straight to the main screen, now with the location permission.
        val main = TestApp.restart()
        // With location granted, the home tab shows the city of the location fix.
        TestApp.idleUntil("the home location") { main.findViewById<TextView>(R.id.home_location_tv).text == "杭州市" }

        startedService(LocalService::class.java)
        // The first report stores the fix on the worker record as a longitude,latitude pair.
        TestApp.idleUntil("the reported location") { worker.longlat == "120.130663,30.279537" }
        try {
            // The amap.location property changes the next fix; the five minutes moved on the
            // looper trigger the next report, whose pair replaces the stored one.
            System.setProperty("amap.location", "120.16,30.25,浙江省,杭州市,上城区,解放路,1号")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
            TestApp.idleUntil("the next report") { worker.longlat == "120.16,30.25" }
        } finally {
            // Cleared in finally so later tests get the default fix.
            System.clearProperty("amap.location")
        }
    }

    @Test
    fun pushReceiverAndServicesAreWhereJPushAndHmsDeliver() {
        val pm = TestApp.launch().packageManager
        val receivers = pm.queryBroadcastReceivers(Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.packageName), 0)
        // Each query must find exactly one component for its action, and it must be the app's own
        // class.
        assertEquals(listOf(JPushReceiver::class.java.name), receivers.map { it.activityInfo.name })
        val jpush = pm.queryIntentServices(Intent("cn.jiguang.user.service.action").setPackage(app.packageName), 0)
        assertEquals(listOf(JPushService::class.java.name), jpush.map { it.serviceInfo.name })
        val hms = pm.queryIntentServices(Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(listOf(HWPushService::class.java.name), hms.map { it.serviceInfo.name })
    }
}
