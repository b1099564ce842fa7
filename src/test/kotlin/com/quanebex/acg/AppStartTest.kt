package com.quanebex.acg

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import stub.StubBackend

/** The app as it starts: MainActivity with the real Application and Hilt graph, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun launch(link: String? = null): ActivityScenario<MainActivity> {
        val context = ApplicationProvider.getApplicationContext<XyouacgApplication>()
        val intent = Intent(context, MainActivity::class.java)
        link?.let { intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it)) }
        return ActivityScenario.launch(intent)
    }

    @Test
    fun theHomeFeedShowsSeededTitlesAndTheBottomBarSwitchesTabs() {
        launch().use { scenario ->
            waitFor("星港物语")
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            val shot = screenshot(activity!!)
            File("target/first-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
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
    fun aSiteLinkOpensTheComicAndBackReturnsHome() {
        launch("https://mainsite.example/comics/harbor-days").use { scenario ->
            waitFor("港湾日常")
            waitFor("第1话")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor("星港物语")
        }
    }

    /** The activity window as drawn, through PixelCopy (captureToImage never settles under Robolectric). */
    private fun screenshot(activity: Activity): Bitmap {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        var copied = false
        PixelCopy.request(activity.window, bitmap, { copied = true }, Handler(Looper.getMainLooper()))
        while (!copied) shadowOf(Looper.getMainLooper()).idle()
        return bitmap
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.ensureStarted()
    }
}
