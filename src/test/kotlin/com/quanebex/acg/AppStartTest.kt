package com.quanebex.acg

import android.graphics.Bitmap
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The app as it starts: MainActivity with the real Application and Hilt graph, against the stand-in. */
class AppStartTest : AppScreenTest() {

    @Test
    fun theHomeFeedShowsSeededTitlesAndTheBottomBarSwitchesTabs() {
        launch().use { scenario ->
            waitFor("星港物语")
            val shot = screenshot(scenario)
            // Written out for inspection only; nothing reads it back.
            File("target/first-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Samples the middle column every 40 px; more than one distinct colour means the frame
            // is not one flat fill.
            assertTrue("the first screen is drawn", (0 until shot.height step 40).map { shot.getPixel(shot.width / 2, it) }.toSet().size > 1)
            compose.onAllNodesWithText("会员")[0].performClick()
            waitFor("登录后查看会员状态")
            compose.onAllNodesWithText("我的")[0].performClick()
            waitFor("登录后查看个人信息")
            compose.onAllNodesWithText("工单")[0].performClick()
            waitFor("登录后联系客服")
        }
    }

    @Test
    fun logInFromTheProfileTab() {
        launch().use {
            logIn()
            waitFor("demo@example.com")
        }
    }

    @Test
    fun aSiteLinkOpensTheComicAndBackReturnsHome() {
        launch("https://mainsite.example/comics/harbor-days").use { scenario ->
            waitFor("港湾日常")
            waitFor("第1话")
            // Back from a comic opened by link lands on the home feed, so the link must leave home
            // beneath the comic.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor("星港物语")
        }
    }
}
