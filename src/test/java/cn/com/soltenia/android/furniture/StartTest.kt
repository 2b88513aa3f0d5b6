/*
 * Checks the first start of a new install: the consent popup shows, and confirming it opens the
 * login screen.
 */
package cn.com.soltenia.android.furniture

import android.view.View
import cn.com.soltenia.android.furniture.view.activity.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun closeScreens() = TestApp.close()

    @Test
    fun firstStartAsksForConsentAndThenOpensLogin() {
        val start = TestApp.launch()
        val popup = popup()!!
        // On failure, the message lists the shown windows and their texts.
        assertTrue(TestApp.screen(), popup.isShowing)

        popup.contentView.findViewById<View>(R.id.popup_permission_sure).performClick()

        assertEquals(LoginActivity::class.java, TestApp.next(start).javaClass)
    }
}
