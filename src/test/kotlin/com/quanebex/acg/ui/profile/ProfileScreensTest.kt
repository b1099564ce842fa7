/*
 * Drives the profile tab's flows through the launched app with the AppScreenTest helpers, then
 * checks each result on screen, through the server API with call(), or in the local preference
 * classes. Each test registers its own account with newAccount and signs in during one launch.
 * Later launches open without signing in again, so they rely on that session being kept. Server
 * checks poll with waitUntil for up to 20 s because the app's requests finish asynchronously. The
 * dark-theme check also measures the drawn window's pixels with brightness.
 */
package com.quanebex.acg.ui.profile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.biometrics.BiometricManager
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanebex.acg.AppScreenTest
import com.quanebex.acg.BuildConfig
import com.quanebex.acg.MainActivity
import com.quanebex.acg.data.preference.AppLockPreference
import com.quanebex.acg.data.preference.ThemeMode
import com.quanebex.acg.data.preference.ThemePreference
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stub.StubBackend

/** The profile tab's jobs, driven through the screens against the stand-in (each test on a fresh account). */
class ProfileScreensTest : AppScreenTest() {
    /**
     * Used to build ThemePreference and AppLockPreference so saved settings can be read directly,
     * and to reach the BiometricManager service whose shadow is changed.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Deep link handed to launch so the app opens on this comic's detail; the tests expect its
     * title 港湾日常 and first chapter 第1话 to appear.
     */
    private val comicLink = "https://mainsite.example/comics/harbor-days"

    @Test
    fun aFavoritedComicShowsUnderFavoritesAndUnfavoritingRemovesIt() {
        val (email, token) = newAccount()
        // Signing in gets its own launch; the launches below start already signed in.
        launch().use { logIn(email, PASSWORD) }
        launch(comicLink).use {
            // The first chapter appearing shows the detail has loaded before the favorite button
            // is tapped.
            waitFor("第1话")
            compose.onAllNodesWithContentDescription("收藏")[0].performClick()
            // Polls the server until the favorites list holds exactly one item, before the
            // scenario closes the screen.
            waitForServer(token, "user/comics/favorites", 1)
        }
        // The home feed under a linked detail seeds the shared interaction store as it loads, which can land
        // after the tap; the detail opened again holds the comic as the server has it.
        launch(comicLink).use { waitFor("第1话") }
        launch().use {
            openProfileEntry("我的收藏")
            click("漫画")
            // substring = true matches a list item whose text contains the title among other text.
            click("港湾日常", substring = true)
            waitFor("第1话")
            compose.onAllNodesWithContentDescription("收藏")[0].performClick()
            // Same wait with a target of 0: the unfavorite from the favorites path has reached the
            // server.
            waitForServer(token, "user/comics/favorites", 0)
        }
        launch().use {
            openProfileEntry("我的收藏")
            click("漫画")
            // Both the empty-list note and the title's absence are checked, so a stale cached row
            // would fail the test.
            waitFor("暂无内容")
            waitGone("港湾日常")
        }
    }

    @Test
    fun aBoughtComicShowsUnderOrders() {
        val (email, token) = newAccount()
        // Gives the new account money before the purchase; a fresh account's balance starts at
        // 0.0.
        StubBackend.setBalance(email, 10.0)
        launch().use { logIn(email, PASSWORD) }
        launch(comicLink).use {
            click("购买")
            click("确定")
            waitForServer(token, "user/comic-orders", 1)
        }
        launch().use {
            openProfileEntry("我的购买")
            click("漫画")
            waitFor("港湾日常")
        }
    }

    @Test
    fun aNewPasswordWorksAtTheNextLoginAndAWrongCurrentOneIsRefused() {
        val (email, _) = newAccount()
        launch().use {
            logIn(email, PASSWORD)
            openSettings()
            click("修改密码")
            // Field indexes: 0 is the current password, 1 the new one, 2 its confirmation.
            type(0, "not-my-password")
            type(1, "next-pass-1")
            type(2, "next-pass-1")
            click("确认修改")
            waitFor("原密码错误")
            // Field 0 is cleared so that it holds only PASSWORD when it is retyped.
            field(0).performTextClearance()
            type(0, PASSWORD)
            click("确认修改")
            // Signing out after the change forces the next launch to sign in with the new
            // password.
            click("退出登录")
            waitFor("登录后查看个人信息")
        }
        launch().use {
            logIn(email, "next-pass-1")
            waitFor(email)
        }
    }

    @Test
    fun theEmailChangesWithTheCodeSentToTheNewAddress() {
        val (email, _) = newAccount()
        // The prefix keeps the new address unique because the original one is built from nanoTime.
        val moved = "moved-$email"
        launch().use {
            logIn(email, PASSWORD)
            openSettings()
            click("修改邮箱")
            type(0, moved)
            click("发送验证码")
            waitFor("验证码已发送至新邮箱")
            // Reads the code the backend recorded for the new address; !! fails the test if no
            // code was sent there.
            type(1, StubBackend.lastEmailCode(moved)!!)
            click("确认修改")
            waitFor(moved)
        }
    }

    @Test
    fun darkThemeAppliesAtOnceAndPersistsAndTheAppLockNeedsTheDevicesLock() {
        launch().use { scenario ->
            logIn()
            openSettings()
            // Waiting for the version text ensures the settings screen is drawn before the first
            // brightness sample.
            waitFor(BuildConfig.VERSION_NAME)
            val before = brightness(scenario)
            click("深色模式")
            click("深色")
            // substring = false matches exactly 深色, not the 深色模式 row.
            waitFor("深色", substring = false)
            // On the 0..1 scale the background must drop by more than 0.5, e.g. from 0.95 to below
            // 0.45.
            assertTrue("the background turns dark", brightness(scenario) < before - 0.5)
            assertEquals(ThemeMode.DARK, ThemePreference(context).mode.value)
            // A host with no biometric or screen lock (Robolectric's reports one unless told): the switch is refused
            // with the app's own message.
            Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
            // Takes the last toggleable node on the settings screen as the app-lock switch.
            compose.onAllNodes(isToggleable()).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
            waitFor("请先在系统设置中设置屏幕锁或生物识别")
            assertFalse(AppLockPreference(context).enabled)
        }
    }

    @Test
    fun aNotificationToggleIsSavedOnTheServer() {
        val (email, token) = newAccount()
        launch().use {
            logIn(email, PASSWORD)
            openSettings()
            waitFor("新游戏上架")
            // Takes the first toggleable node as the game-push switch, the one the server check
            // below reads.
            compose.onAllNodes(isToggleable())[0].performClick()
            compose.waitUntil(20_000) { !profile(token)["game_push"]!!.jsonPrimitive.boolean }
            // comic_push is still true, so only the tapped flag changed.
            assertTrue(profile(token)["comic_push"]!!.jsonPrimitive.boolean)
        }
    }

    private fun openSettings() {
        // Waiting for the profile's first entry ensures the tab is shown before the settings icon
        // is tapped.
        waitFor("我的收藏")
        compose.onAllNodesWithContentDescription("设置")[0].performClick()
        // The 当前版本 text confirms the settings screen opened.
        waitFor("当前版本")
    }

    /** A profile entry, from the profile tab of a freshly launched app. */
    private fun openProfileEntry(title: String) {
        click("我的")
        click(title)
        // Waits for the entry's title to show on the opened screen.
        waitFor(title)
    }

    /** Mean brightness (0..1) of a column of the window as drawn. */
    private fun brightness(scenario: ActivityScenario<MainActivity>): Double {
        var bitmap: Bitmap? = null
        scenario.onActivity { a ->
            val view = a.window.decorView
            val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // The callback is posted to the main looper's handler, so bitmap stays null until that
            // looper runs it.
            PixelCopy.request(a.window, b, { bitmap = b }, Handler(Looper.getMainLooper()))
        }
        // Pumps the main looper until the copy callback has set bitmap.
        while (bitmap == null) shadowOf(Looper.getMainLooper()).idle()
        val b = bitmap!!
        // Samples x = 4 from mid-height to the bottom every 20 px; a height of 800 gives rows 400,
        // 420 … 780, which is 20 pixels.
        val px = (b.height / 2 until b.height step 20).map { b.getPixel(4, it) }
        // Red plus green plus blue over 765 gives 0..1, with white at 1.0 and black at 0.0; the
        // mean over the samples is returned.
        return px.map { (Color.red(it) + Color.green(it) + Color.blue(it)) / 765.0 }.average()
    }

    /** Waits until the list at [path] holds [size] items on the server (a screen left too early cancels its call). */
    private fun waitForServer(token: String, path: String, size: Int) =
        compose.waitUntil(20_000) { call(path, token = token)["data"]!!.jsonArray.size == size }

    /**
     * The push flags live in the profile's attributes object, where the backend merges them with
     * the user info.
     */
    private fun profile(token: String) = call("user/profile", token = token)["data"]!!.jsonObject["attributes"]!!.jsonObject

    /** A fresh account registered on the stand-in (email, access token), so tests share no user state. */
    private fun newAccount(): Pair<String, String> {
        // nanoTime keeps each address distinct, so accounts never collide across tests.
        val email = "p${System.nanoTime()}@example.com"
        // register returns the access token that the server checks pass to call.
        return email to register(email, PASSWORD)
    }

    private companion object {
        /**
         * Ten characters, above the backend's six-character minimum.
         */
        const val PASSWORD = "first-pass"
    }
}
