/*
 * Tests payment flows end to end through MainActivity, with StubBackend deciding payment outcomes.
 * It covers recharge with its redirect URL and crediting, the failure state, a VIP-to-SVIP
 * upgrade, and appeals with images and supplements. Each test registers its own email and keeps
 * the returned token, which direct call requests use to read appeals from the backend. Outcomes
 * are set with markPaymentPaid or markPaymentFailed and then picked up through refreshUntil. The
 * helpers move between payment records and appeal screens using the back dispatcher and
 * AppViewModel.onDeepLink.
 */
package com.quanebex.acg.ui.payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanebex.acg.AppScreenTest
import com.quanebex.acg.AppViewModel
import com.quanebex.acg.MainActivity
import com.quanebex.acg.navigation.ProfileRoute
import java.io.File
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import androidx.compose.ui.test.hasText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stub.StubBackend

/** Recharge, membership, payment waiting, payment records and appeals, driven through the app's screens against the stand-in. */
class PaymentScreensTest : AppScreenTest() {
    /**
     * JUnit 4 creates a new instance per test method, so each test gets its own address from
     * nanoTime.
     */
    private val email = "payer${System.nanoTime()}@example.com"
    /**
     * Set by signUpAndLogIn and empty until then, so that helper must run before any call that
     * passes the token.
     */
    private var token = ""

    /** A fresh account (registered on the stand-in as the register screen would), logged in through the login sheet. */
    private fun signUpAndLogIn(): ActivityScenario<MainActivity> {
        token = register(email, "pay-1234")
        // The scenario is returned so tests can reach the activity; logIn runs on the screen this
        // launch opened.
        return launch().also { logIn(email, "pay-1234") }
    }

    /** Starts a recharge, left pending, and opens its appeal form from the payment records; the order number. */
    private fun openAppealForm(scenario: ActivityScenario<MainActivity>): String {
        click("充值")
        click("充值 ¥30")
        waitFor("等待支付")
        val orderNo = StubBackend.lastPayment(email)!!
        // Two back presses leave the payment wait and recharge screens before the payment records
        // are opened.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed(); it.onBackPressedDispatcher.onBackPressed() }
        click("支付记录")
        click("¥30.00", substring = true)
        click("提交申诉")
        return orderNo
    }

    /** Leaves the appeal detail shown and opens the appeal of [orderNo] again from the appeal list, so a new detail loads it. */
    private fun reopenAppeal(scenario: ActivityScenario<MainActivity>, orderNo: String) {
        scenario.onActivity {
            it.onBackPressedDispatcher.onBackPressed()
            // onDeepLink opens the appeal list directly. Choosing the order there builds a fresh
            // detail that loads the appeal again, picking up changes made on the backend.
            ViewModelProvider(it)[AppViewModel::class.java].onDeepLink(ProfileRoute.PaymentAppealList)
        }
        click("订单 $orderNo", substring = true)
        waitFor("提交时间")
    }

    /** Taps refresh while the screen still offers it (its own poll may have moved on already). */
    private fun refreshUntil(status: String) {
        // runCatching swallows the failure when the button is already gone because the screen's
        // own poll reached a final state. waitFor checks the status either way.
        runCatching { compose.onAllNodes(hasText("我已完成支付，刷新状态") and hasClickAction())[0].performClick() }
        waitFor(status)
    }

    @Test
    fun rechargeOpensThePaymentUrlAndCreditsTheBalanceOncePaid() {
        signUpAndLogIn()
        click("充值")
        waitFor("¥0.00")
        click("微信支付")
        click("充值 ¥30")
        waitFor("等待支付")
        val orderNo = StubBackend.lastPayment(email)!!
        click("去支付（微信支付）")
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The browser is sent to the backend's pay page for this order, built as base followed by
        // pay/ and the order number.
        assertEquals("${StubBackend.base}pay/$orderNo", started.dataString)
        // Before markPaymentPaid the status must still read as pending.
        refreshUntil("等待支付")
        StubBackend.markPaymentPaid(orderNo)
        refreshUntil("支付成功")
        Thread.sleep(1_000) // as a user reads the result: the profile refresh that completion started lands before the screen closes
        click("完成")
        waitFor("¥30.00")
    }

    @Test
    fun alipayShowsTheQrAndAFailedPaymentSaysSo() {
        signUpAndLogIn()
        click("充值")
        click("充值 ¥30")
        waitFor("保存二维码到相册")
        StubBackend.markPaymentFailed(StubBackend.lastPayment(email)!!)
        refreshUntil("支付失败")
    }

    @Test
    fun vipBuyingSvipGoesTheUpgradeWay() {
        val scenario = signUpAndLogIn()
        click("会员")
        click("开通 VIP ¥15")
        waitFor("等待支付")
        StubBackend.markPaymentPaid(StubBackend.lastPayment(email)!!)
        refreshUntil("支付成功")
        Thread.sleep(1_000) // the membership refresh that completion started lands before the screen closes
        click("完成")
        click("超级VIP")
        click("升级 超级VIP ¥30")
        waitFor("等待支付")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        click("我的")
        click("支付记录")
        waitFor("会员升级")
        waitFor("开通会员")
    }

    @Test
    fun appealWithAnImageIsCreatedAndListedButNotWithoutADescription() {
        val scenario = signUpAndLogIn()
        val orderNo = openAppealForm(scenario)
        click("提交申诉", last = true)
        waitFor("请填写问题描述")
        type(0, "付了没到账")
        compose.onNode(hasContentDescription("添加图片") and hasClickAction()).performClick()
        // The picker result only needs a file URI that can be read, so three bytes are written to
        // the cache directory.
        val shot = Uri.fromFile(File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "pay.png").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        scenario.onActivity { a ->
            val shadow = shadowOf(a)
            // Completes the pending image-picker request as if a file had been chosen, returning
            // RESULT_OK with the file's URI.
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(shot))
        }
        // A remove control appears once the image is attached.
        compose.waitUntil(20_000) { compose.onAllNodes(hasContentDescription("移除")).fetchSemanticsNodes().isNotEmpty() }
        click("提交申诉", last = true)
        waitFor("提交时间")
        waitFor("付了没到账")
        scenario.onActivity { ViewModelProvider(it)[AppViewModel::class.java].onDeepLink(ProfileRoute.PaymentAppealList) }
        waitFor("订单 $orderNo")
    }

    @Test
    fun anAppealAskedForMoreInfoTakesASupplementButNotAnEmptyOne() {
        val scenario = signUpAndLogIn()
        val orderNo = openAppealForm(scenario)
        type(0, "付了没到账")
        click("提交申诉", last = true)
        waitFor("提交时间")
        // Reads public_id from the first appeal in the account's list, the only one this account
        // has filed; askAppealInfo needs it.
        val appeal = call("payment-appeals", token = token)["appeals"]!!.jsonArray[0].jsonObject["public_id"]!!.jsonPrimitive.content
        StubBackend.askAppealInfo(appeal, "请补充付款时间")
        reopenAppeal(scenario, orderNo)
        waitFor("请补充付款时间")
        click("提交补充")
        waitFor("请填写补充说明或上传截图")
        type(0, "昨晚九点付的")
        click("提交补充")
        // The supplement form closes once the supplement is accepted.
        waitGone("补充材料")
        val supplements = call("payment-appeals/$appeal", token = token)["appeal"]!!.jsonObject["supplements"]!!.jsonArray
        assertEquals("昨晚九点付的", supplements.single().jsonObject["description"]!!.jsonPrimitive.content)
        reopenAppeal(scenario, orderNo)
        waitFor("请补充付款时间")
        // With one supplement already sent, the reopened appeal no longer offers the supplement
        // form.
        compose.onAllNodes(hasText("补充材料")).assertCountEquals(0)
    }
}
