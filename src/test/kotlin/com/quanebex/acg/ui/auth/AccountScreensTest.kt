/*
 * Walks the account flows through the app's screens, with StubBackend answering as the server:
 * registration with an emailed code, password reset, third-party sign-in where no provider is
 * available, and approving a desktop session by QR. Email codes are read back with
 * StubBackend.lastEmailCode. fresh() gives each run its own user name because the backend keeps
 * accounts between tests. The QR test feeds decoded text straight into QrScanViewModel, because
 * the screen only shows the camera permission notice.
 */
package com.quanebex.acg.ui.auth

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import com.quanebex.acg.AppScreenTest
import com.quanebex.acg.ui.scan.QrScanViewModel
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import stub.StubBackend

/** The account sheets and the QR login scanner, driven through the app against the stand-in. */
class AccountScreensTest : AppScreenTest() {

    /**
     * Builds a name from nanoTime modulo one billion. For example, nanoTime 12345678901234 gives
     * u678901234.
     */
    private fun fresh() = "u${System.nanoTime() % 1_000_000_000}"

    @Test
    fun registerWithAnEmailCodeLogsInAfterAWrongCodeIsRefusedAndSettingsLogsOut() {
        val name = fresh()
        val email = "$name@example.com"
        launch().use {
            click("我的")
            click("登录")
            click("立即注册")
            type(0, name)
            type(1, email)
            click("发送验证码")
            waitFor("验证码已发送")
            val code = StubBackend.lastEmailCode(email)!!
            // Enters a code certain to differ from the real one: 111111 when the real code is
            // 000000, otherwise 000000.
            type(2, if (code == "000000") "111111" else "000000")
            type(3, "secret123")
            type(4, "secret123")
            click("注册", last = true)
            waitFor("验证码错误或已过期")
            // The field still holds the rejected code. Clearing it means the field ends up holding
            // only the real code.
            field(2).performTextClearance()
            type(2, code)
            click("注册", last = true)
            waitGone("确认密码")
            waitFor(email)
            compose.onNodeWithContentDescription("设置").performClick()
            click("退出登录")
            waitFor("登录后查看个人信息")
        }
    }

    @Test
    fun forgotPasswordRefusesAnEmptyEmailThenResetsAndTheNewPasswordLogsIn() {
        val email = "${fresh()}@example.com"
        register(email, "oldpass123")
        launch().use {
            click("我的")
            click("登录")
            click("忘记密码？")
            click("重置密码")
            waitFor("请输入邮箱")
            type(0, email)
            click("发送验证码")
            waitFor("验证码已发送")
            type(1, StubBackend.lastEmailCode(email)!!)
            type(2, "newpass123")
            type(3, "newpass123")
            click("重置密码")
            waitFor("密码已重置")
            waitFor("邮箱 / 用户名")
            type(0, email)
            type(1, "newpass123")
            click("登录", last = true)
            waitGone("邮箱 / 用户名")
            waitFor(email)
        }
    }

    @Test
    fun googleAndMicrosoftSignInWithoutAProviderShowTheHandledMessages() {
        launch().use {
            click("我的")
            click("登录")
            click("Google")
            waitFor("当前设备不支持 Google 登录")
            click("Microsoft")
            waitFor("Microsoft 登录不可用")
        }
    }

    @Test
    fun aScannedQrPayloadApprovesTheComputerAndAForeignOneIsRejected() {
        launch().use { scenario ->
            logIn()
            compose.onNodeWithContentDescription("扫码").performClick()
            waitFor("需要相机权限才能扫码")
            var scanner: QrScanViewModel? = null
            scenario.onActivity { scanner = entryViewModel(it.viewModelStore) }
            // The camera analyser hands each decoded QR text to the view model; here the test does.
            scenario.onActivity { scanner!!.onQrDetected("https://mainsite.example/qr-login?session_id=abc") }
            waitFor("这不是 X游社 的登录二维码")
            click("重新扫码")
            // createQrSession returns the session id a desktop would encode. Unlike the web link
            // tried above, this payload uses the app's own scheme.
            val session = StubBackend.createQrSession("Chrome on Windows", "203.0.113.7")
            scenario.onActivity { scanner!!.onQrDetected("xyouacg://qr-login?session_id=$session") }
            waitFor("Chrome on Windows")
            waitFor("203.0.*.*")
            click("确认登录")
            waitFor("电脑端登录成功")
            // Confirming in the app must move the backend's session to confirmed, not just show
            // the success message.
            assertEquals("confirmed", StubBackend.qrSessionState(session))
        }
    }
}
