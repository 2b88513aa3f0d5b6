package cn.com.soltenia.android.furniture

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start (README: bash start.sh; not one of the tests): the stand-in servers on loopback,
 * then the app in its host, Robolectric, from the manifest (AppApplication, then the launcher
 * StartActivity), and what its first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val activity = TestApp.launch()
        println("Backend ${System.getProperty("furniture.base_url")}, socket ${System.getProperty("furniture.socket_url")}")
        println("Screen: ${activity.javaClass.simpleName}")
        println(TestApp.screen())
    }
}
