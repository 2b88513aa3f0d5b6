/*
 * Covers the Mine tab and the screens it opens: profile, daily sign-in, balance and withdrawal,
 * deposit and complaint, deposit payment, points, star levels, help and about us. It also covers
 * the notices tab and sharing to WeChat. Each test logs in through TestApp or mineTab, polls with
 * TestApp.idleUntil until the expected answer is on screen, and checks the views, the toasts and
 * the backend's worker or state. Calls into the WeChat SDK are observed by swapping WXApiHelper's
 * wxApi for a recording delegate, which the test puts back in a finally block from the field real.
 * WeChat's replies are fed in by starting the entry activities and calling their onResp by hand.
 */
package cn.com.soltenia.android.furniture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.soltenia.android.furniture.util.WXApiHelper
import cn.com.soltenia.android.furniture.view.activity.AboutUsActivity
import cn.com.soltenia.android.furniture.view.activity.BalanceActivity
import cn.com.soltenia.android.furniture.view.activity.BondActivity
import cn.com.soltenia.android.furniture.view.activity.HelpActivity
import cn.com.soltenia.android.furniture.view.activity.HistoryActivity
import cn.com.soltenia.android.furniture.view.activity.IntegralActivity
import cn.com.soltenia.android.furniture.view.activity.MInfoActivity
import cn.com.soltenia.android.furniture.view.activity.MyOrderActivity
import cn.com.soltenia.android.furniture.view.activity.RuleActivity
import cn.com.soltenia.android.furniture.view.activity.ServiceActivity
import cn.com.soltenia.android.furniture.view.activity.SettingActivity
import cn.com.soltenia.android.furniture.view.activity.StarRuleActivity
import cn.com.soltenia.android.furniture.view.fragment.NoticeFragment
import cn.com.soltenia.android.furniture.view.widget.StarProgress
import cn.com.soltenia.android.furniture.wxapi.WXEntryActivity
import cn.com.soltenia.android.furniture.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Issue 8, jobs 1 to 5 and 7: the Mine tab and the screens it opens, the notices tab, share. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {

    /**
     * JUnit runs this after every test, failed ones included, so each test ends with
     * TestApp.close.
     */
    @After
    fun closeScreens() = TestApp.close()

    @Test
    fun mineTabShowsTheProfileSignsInAndOpensEachEntry() {
        val main = mineTab()
        // The phone number comes back masked, keeping its first three and last four digits.
        assertEquals("138****0000", main.text(R.id.mine_phone_tv))
        assertEquals("等级：三星", main.text(R.id.mine_star_rule))
        // Balance, points and order count are shown as strings; the balance keeps two decimals.
        assertEquals(listOf("1280.50", "320", "4"), listOf(R.id.mine_balance_tv, R.id.mine_integral_tv, R.id.mine_order_tv).map { main.text(it) })

        main.click(R.id.mine_sign_in_ib)
        // The first sign-in of the day adds 5 points on the backend: 320 + 5 = 325.
        TestApp.idleUntil("the sign-in popup") { popupText().startsWith("签到成功，积分+5") }
        assertEquals(325, worker.integral)
        // A second sign-in on the same day is refused with a toast, and the points stay at 325.
        main.click(R.id.mine_sign_in_ib)
        untilToast("今天已经签到过了")

        // mapOf keeps insertion order. nextStartedActivity removes the intent it returns, so each
        // check sees only the screen started by its own click.
        val entries = mapOf(
            R.id.mine_balance_layout to BalanceActivity::class, R.id.mine_info_tv to MInfoActivity::class,
            R.id.mine_my_order_layout to MyOrderActivity::class, R.id.mine_help_tv to HelpActivity::class,
            R.id.mine_bond_tv to BondActivity::class, R.id.mine_setting_tv to SettingActivity::class,
            R.id.mine_integral_layout to IntegralActivity::class, R.id.mine_order_layout to HistoryActivity::class,
            R.id.mine_service_tv to ServiceActivity::class, R.id.mine_us_tv to AboutUsActivity::class,
            R.id.mine_star_rule to StarRuleActivity::class)
        for ((id, screen) in entries) {
            main.click(id)
            assertEquals(screen.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun balanceShowsRecordsAndRuleAndAWithdrawalIsRequested() {
        val main = mineTab()
        // A var, because the balance screen is opened again at the end to see the withdrawal under
        // review.
        var balance = main.open(R.id.mine_balance_layout)
        TestApp.idleUntil("the balance") { balance.text(R.id.balance_total_tv) == "1280.50" }
        assertEquals("200.00", balance.text(R.id.balance_withdrawal_count_tv))
        assertEquals(4, balance.findViewById<RecyclerView>(R.id.balance_recycler).adapter!!.itemCount)
        // The title bar's right-hand text opens the rule popup.
        balance.findViewById<View>(R.id.title_bar_layout).findViewById<View>(R.id.title_right_tv).performClick()
        TestApp.idleUntil("the rule") { popupText().contains("保证金缴纳后需通过等级审核") }

        val withdrawal = balance.open(R.id.balance_withdrawal_tv)
        // The withdrawal screen fills the Alipay account from the backend, so the test waits for
        // it before typing.
        TestApp.idleUntil("the account") { withdrawal.text(R.id.ali_no_et) == "13800000000" }
        val money = withdrawal.findViewById<EditText>(R.id.money_et)
        val button = withdrawal.findViewById<View>(R.id.withdrawal_btn)
        // The button stays disabled until an amount is typed.
        assertFalse(button.isEnabled)
        money.setText("100")
        assertTrue(button.isEnabled)
        // 2000 is more than the balance of 1280.50, so the hint changes and the button is disabled
        // again.
        money.setText("2000")
        assertEquals("提现金额超过余额，", withdrawal.text(R.id.balance_tv))
        assertFalse(button.isEnabled)
        // The amount filter keeps at most two decimals: appending "234" to "1." keeps only "23",
        // which gives 1.23.
        money.setText("1.")
        money.text.append("234")
        assertEquals("1.23", money.text.toString())
        money.setText("")
        "100.555".forEach { money.text.append(it.toString()) }
        assertEquals("100.55", money.text.toString())
        // Inserting a digit in front is still accepted: 1100.55 has two decimals and stays under
        // 1280.50. Deleting it brings back 100.55.
        money.text.insert(0, "1")
        assertEquals("1100.55", money.text.toString())
        money.text.delete(0, 1)
        assertTrue(button.isEnabled)
        assertEquals("当前余额1280.50元，", withdrawal.text(R.id.balance_tv))
        // An empty account is checked on the click itself, so the toast can be read at once
        // without waiting.
        withdrawal.type(R.id.ali_no_et, "")
        button.performClick()
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast())

        withdrawal.type(R.id.ali_no_et, "zhang@example.com")
        button.performClick()
        untilToast("提现申请已提交，请等待审核")
        // The backend deducts the amount: 1280.50 − 100.55 = 1179.95. The balance is a double, so
        // it is compared within 1e-9.
        assertEquals(1179.95, worker.money, 1e-9)
        assertEquals("zhang@example.com", worker.withdrawals.last().get("alipay").asString)
        // While one request is under review, another one is refused with a toast.
        button.performClick()
        untilToast("已有提现申请在审核中")

        balance = main.open(R.id.mine_balance_layout)
        // Two answers: the withdrawal under review, and the balance.
        TestApp.idleUntil("the withdrawal under review and the balance") {
            balance.text(R.id.balance_withdrawal_tv) == "审核中" && balance.text(R.id.balance_total_tv).isNotEmpty()
        }
        // While a request is under review, the withdrawal entry is disabled.
        assertFalse(balance.findViewById<View>(R.id.balance_withdrawal_tv).isEnabled)
        assertEquals("1179.95", balance.text(R.id.balance_total_tv))
    }

    @Test
    fun depositShowsItsRuleAndAComplaintCarriesPhotos() {
        val bond = mineTab().open(R.id.mine_bond_tv)
        // The deposit rule loads on its own; from this entry, the price is shown without decimals.
        TestApp.idleUntil("the rule") { bond.text(R.id.bond_price_tv) == "￥500" }
        assertEquals("客服热线：400-000-0000", bond.text(R.id.bond_phone_tv))
        // At this point, the pay button on this screen answers only with a toast.
        bond.click(R.id.bond_btn)
        assertEquals("敬请期待！", ShadowToast.getTextOfLatestToast())

        // Tapping the phone line opens the complaint popup.
        bond.click(R.id.bond_phone_tv)
        val complaint = popupView()
        // An empty complaint is refused on the click, before anything is sent.
        complaint.findViewById<View>(R.id.popup_complete_btn).performClick()
        assertEquals("请留言", ShadowToast.getTextOfLatestToast())
        complaint.findViewById<EditText>(R.id.popup_complete_content_et).setText("上门时间一再推迟")
        // The first photo attempt runs before the camera permission is granted, and denyCamera
        // answers that request. The grants follow only afterwards.
        complaint.findViewById<View>(R.id.popup_complete_img_1).performClick()
        popupView().findViewById<View>(R.id.popup_photo_camera).performClick()
        denyCamera(bond)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Each image slot opens the photo popup again, and takePhoto answers its camera choice for
        // that slot.
        for (slot in listOf(R.id.popup_complete_img_1, R.id.popup_complete_img_2)) {
            complaint.findViewById<View>(slot).performClick()
            popupView().findViewById<View>(R.id.popup_photo_camera).performClick()
            takePhoto(bond)
        }
        complaint.findViewById<View>(R.id.popup_complete_btn).performClick()
        untilToast("投诉已提交，我们会尽快处理")
        // single throws unless exactly one complaint reached the backend.
        val sent = TestApp.backend.state.complaints.single()
        assertEquals("上门时间一再推迟", sent.get("content").asString)
        assertEquals(2, sent.getAsJsonArray("pics").size())
        // Every picture URL's path must name a file the backend stored, so the photos were
        // uploaded before the complaint itself.
        sent.getAsJsonArray("pics").forEach { assertTrue(TestApp.backend.state.files.containsKey(Uri.parse(it.asString).path)) }
    }

    @Test
    fun aComplaintPhotoThatHoldsNoPictureIsReported() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val bond = mineTab().open(R.id.mine_bond_tv)
        bond.click(R.id.bond_phone_tv)
        val complaint = popupView()
        complaint.findViewById<EditText>(R.id.popup_complete_content_et).setText("上门时间一再推迟")
        complaint.findViewById<View>(R.id.popup_complete_img_1).performClick()
        popupView().findViewById<View>(R.id.popup_photo_camera).performClick()
        // The camera result is made by notAPicture instead of the default picture. The submit must
        // then fail with the generic error toast, and no complaint may be stored.
        takePhoto(bond, ::notAPicture)
        complaint.findViewById<View>(R.id.popup_complete_btn).performClick()
        untilToast("未知错误")
        assertTrue(TestApp.backend.state.complaints.isEmpty())
    }

    @Test
    fun depositIsPaidThroughWeChatOrAlipayAndThePayResultIsPosted() {
        val main = TestApp.loginAsWorker()
        // The home pages come with the worker's services.
        TestApp.idleUntil("the open orders") { (visibleRecycler(main)?.adapter?.itemCount ?: 0) > 1 }
        val orders = visibleRecycler(main)!!
        // The list is measured and laid out at 1080 × 4000 px so that its rows are bound and
        // getChildAt(0) returns one.
        orders.measure(0, 0)
        orders.layout(0, 0, 1080, 4000)
        orders.getChildAt(0).findViewById<View>(R.id.item_order_sure_btn).performClick()
        // Taking an order while the deposit is unpaid brings up the deposit prompt, and confirming
        // it opens the bond screen.
        TestApp.idleUntil("the bond prompt") { popupText().contains("您还没有缴纳保证金") }
        popupView().findViewById<View>(R.id.popup_alert_sure_btn).performClick()
        val bond = TestApp.next(main)
        // Opened from an order, the bond screen shows the due amount with one decimal, unlike the
        // Mine entry.
        TestApp.idleUntil("the bond due") { bond.text(R.id.bond_price_tv) == "￥500.0" }

        // The pay popup's default channel is Alipay. Under test the payment fails, but the backend
        // still records it with channel alipay.
        bond.click(R.id.bond_btn)
        popupView().findViewById<View>(R.id.popup_pay_btn).performClick()
        untilToast("支付失败")
        assertEquals("alipay", TestApp.backend.state.payments.single().get("channel").asString)

        // Recording starts just before the WeChat payment; the SDK still gets every request.
        val sent = recordWeChat()
        try {
            // Lets the earlier pay popup finish its exit animation before a new one opens.
            pause()
            bond.click(R.id.bond_btn)
            popupView().findViewById<View>(R.id.popup_pay_wchat_tv).performClick()
            popupView().findViewById<View>(R.id.popup_pay_btn).performClick()
            // The order is handed to WeChat only after the backend answers, so the test waits for
            // the recorded request.
            TestApp.idleUntil("the order handed to WeChat") { sent.isNotEmpty() }
        } finally {
            // Restored even if the wait fails, so the recording delegate does not stay in the
            // shared helper for later tests.
            WXApiHelper.getInstance(app).wxApi = real!!
        }
        val order = TestApp.backend.state.payments.last()
        // The payment carries the channel, the amount as 500.00 and the source id 1.
        assertEquals(listOf("wxpay", "500.00", "1"), listOf("channel", "money", "order_source_id").map { order.get(it).asString })
        val req = sent.single() as PayReq
        // The prepay id handed to WeChat is "wx" followed by the trade number the backend
        // recorded.
        assertEquals("wx" + order.get("out_trade_no").asString, req.prepayId)
        assertEquals(listOf("1900000109", "Sign=WXPay"), listOf(req.partnerId, req.packageValue))

        // A cancelled payment shows a toast and does not bring the level notice.
        payResult(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertTrue(ShadowToast.showedToast("取消支付"))
        assertFalse(popupText().contains("保证金缴纳后需通过等级审核"))
        // A successful payment shows a toast and then the level notice. Confirming the notice
        // finishes the bond screen.
        payResult(BaseResp.ErrCode.ERR_OK)
        assertTrue(ShadowToast.showedToast("保证金支付成功，您可以开始接单啦"))
        TestApp.idleUntil("the level notice after paying") { popupText().contains("保证金缴纳后需通过等级审核") }
        popupView().findViewById<View>(R.id.popup_alert_sure_btn).performClick()
        assertTrue(bond.isFinishing)
    }

    @Test
    fun pointsStarLevelsHelpAboutUsAndWebPages() {
        val main = TestApp.loginAsWorker()
        // The ticker must hold a notice before it can be clicked to open one.
        TestApp.idleUntil("the notice ticker") { tickerReady(main) }
        val notice = main.open(R.id.home_notice_tv)
        // loaded reads the HTML the notice page gave to its WebView.
        TestApp.idleUntil("the notice") { loaded(notice) == "<p>自12月起，上门前请提前30分钟联系客户。</p>" }

        // Switching to Mine and waiting for the points keeps the profile loaded before the points
        // screen opens.
        main.click(R.id.menu_tab_mine)
        TestApp.idleUntil("the profile") { main.text(R.id.mine_integral_tv) == "320" }
        val points = main.open(R.id.mine_integral_layout)
        TestApp.idleUntil("the points") { points.text(R.id.integral_total_tv) == "320" }
        assertEquals(4, points.findViewById<RecyclerView>(R.id.integral_recycler).adapter!!.itemCount)
        // The title bar's right-hand text opens RuleActivity.
        points.findViewById<View>(R.id.title_bar_layout).findViewById<View>(R.id.title_right_tv).performClick()
        val rule = TestApp.next(points) as RuleActivity
        TestApp.idleUntil("the points rule") { rule.text(R.id.rule_content_tv).startsWith("每日签到+5积分") }
        assertEquals("客服热线：400-000-0000", rule.text(R.id.rule_phone_tv))

        val stars = main.open(R.id.mine_star_rule)
        // The star screen shows the points and, with a leading space, the order count of 4.
        assertEquals(listOf("320", " 4"), listOf(stars.text(R.id.tv_coin), stars.text(R.id.tv_number_all)))
        // StarProgress keeps its value in the private field mCurrentProgress; for this worker it
        // must be 50.
        assertEquals(50, ReflectionHelpers.getField<Int>(stars.findViewById<StarProgress>(R.id.star_progress), "mCurrentProgress"))
        // The five levels arrive in their own answer after the screen has opened.
        TestApp.idleUntil("the levels") { stars.text(R.id.tv_five) == "5星 1000" }
        assertEquals(5, stars.findViewById<RecyclerView>(R.id.rule_recycler_view).adapter!!.itemCount)

        val help = main.open(R.id.mine_help_tv)
        // Help topics have no fixed view id, so they are found and clicked by their text once the
        // answer has been bound.
        TestApp.idleUntil("the help topics") { findText(help.window.decorView, "保证金有什么用？") != null }
        clickText(help.window.decorView, "保证金有什么用？")
        val topic = TestApp.next(help)
        // The topic page is titled with the topic and loads its HTML body.
        assertEquals("保证金有什么用？", topic.findViewById<View>(R.id.title_bar_layout).findViewById<TextView>(R.id.title_tv).text)
        assertEquals("<p>保证金用于保障服务质量，报价接单前需缴纳。</p>", loaded(topic))

        val about = main.open(R.id.mine_us_tv)
        TestApp.idleUntil("about us") { about.text(R.id.about_us_title_tv) == "家具师傅" }
        assertEquals(listOf("家具服务平台", "400-000-0000", "广东省广州市天河区"),
            listOf(R.id.about_us_content_tv, R.id.about_us_tel_tv, R.id.about_us_address_tv).map { about.text(it) })
        val agreement = about.open(R.id.us_user_agreement_tv)
        // The user agreement opens as a URL load in the WebView, not as loaded HTML.
        assertEquals("https://app.homestore.example/api/appinfo/userxy", shadowOf(agreement.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun noticesTabListsTheNoticesAndClearsThemAll() {
        val main = TestApp.loginAsWorker()
        main.click(R.id.menu_tab_notice)
        // view!! throws if the notices fragment has no view yet; single throws unless exactly one
        // NoticeFragment exists.
        val tab = main.supportFragmentManager.fragments.single { it is NoticeFragment }.view!!
        val list = tab.findViewById<RecyclerView>(R.id.notice_recycler)
        TestApp.idleUntil("the notices") { list.adapter!!.itemCount == 2 }
        assertTrue(findText(tab, "您有新的订单可以抢") != null)

        // The title bar's right button clears every notice. The backend records the cleared ids in
        // order, 101 and then 102.
        tab.findViewById<View>(R.id.title_right_ib).performClick()
        TestApp.idleUntil("the cleared list") { list.adapter!!.itemCount == 0 }
        assertEquals(listOf(101, 102), worker.cleared_notices)
    }

    @Test
    fun inviteSharesTheAppToWeChatAndWXEntryClosesOnTheReply() {
        val main = mineTab()
        val sent = recordWeChat()
        try {
            // Shares twice, first to a chat and then to Moments. pause runs first each time, so
            // the previous share popup has closed and a fresh one is showing.
            for (target in listOf(R.id.popup_share_wchat_tv, R.id.popup_share_circle_tv)) {
                pause()
                main.click(R.id.mine_invite_tv)
                assertTrue(popup()!!.isShowing)
                popupView().findViewById<View>(target).performClick()
            }
        } finally {
            WXApiHelper.getInstance(app).wxApi = real!!
        }
        // The cast throws if anything other than a share request was sent.
        val shares = sent.map { it as SendMessageToWX.Req }
        assertEquals(listOf(SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline), shares.map { it.scene })
        assertEquals("放心安", shares[0].message.title)
        assertEquals("https://share.example/s/furniture", (shares[0].message.mediaObject as WXWebpageObject).webpageUrl)

        // WXEntryActivity takes both login and share replies. A cancelled login shows a toast and
        // finishes the screen.
        val login = TestApp.start(Intent(app, WXEntryActivity::class.java)) as WXEntryActivity
        login.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast())
        assertTrue(login.isFinishing)
        val share = TestApp.start(Intent(app, WXEntryActivity::class.java)) as WXEntryActivity
        // A share reply with default fields also finishes the screen.
        share.onResp(SendMessageToWX.Resp())
        assertTrue(share.isFinishing)
    }

    // ---- helpers ----

    /** Lets running animations end (popups close when their exit animation ends). */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The HTML last given to the page's WebView through loadDataWithBaseURL, or null if there is
     * none yet.
     */
    private fun loaded(web: Activity) = shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL?.data

    /**
     * The ticker is ready once one of its texts, shown or not, is the expected notice title.
     */
    private fun tickerReady(main: Activity) = findText(main.findViewById(R.id.home_notice_tv), "平台服务规范更新") != null

    /**
     * Searches under the home pager for the first RecyclerView that isShown, visiting children in
     * order; it returns null if there is none. A RecyclerView that is not shown is still searched
     * inside.
     */
    private fun visibleRecycler(main: Activity): RecyclerView? {
        fun find(v: View): RecyclerView? =
            if (v is RecyclerView && v.isShown) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(main.findViewById(R.id.home_pager))
    }

    /**
     * The SDK instance that recordWeChat replaced, kept so a finally block can put it back; it is
     * null until recordWeChat runs.
     */
    private var real: IWXAPI? = null

    /** Records what the app hands to the WeChat SDK, which still gets every request. */
    private fun recordWeChat(): List<BaseReq> {
        // Kotlin's delegation forwards every IWXAPI member to the real SDK, and only sendReq is
        // overridden, to record each request before forwarding it. The returned list is live and
        // fills as requests are sent.
        val helper = WXApiHelper.getInstance(app)
        val sdk = helper.wxApi.also { real = it }
        val sent = mutableListOf<BaseReq>()
        helper.wxApi = object : IWXAPI by sdk {
            override fun sendReq(req: BaseReq): Boolean {
                sent += req
                return sdk.sendReq(req)
            }
        }
        return sent
    }

    /** WeChat's answer to a payment, as the SDK delivers it to the pay entry screen. */
    private fun payResult(code: Int) {
        // Starts the pay entry screen as the SDK would and hands it the reply. It then runs the
        // pending looper work and requires the screen to finish.
        val entry = TestApp.start(Intent(app, WXPayEntryActivity::class.java)) as WXPayEntryActivity
        entry.onResp(PayResp().apply { errCode = code })
        TestApp.idle()
        assertTrue(entry.isFinishing)
    }
}
