package com.quanebex.acg.ui.comic

import android.content.Context
import android.graphics.Color
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.test.core.app.ApplicationProvider
import com.quanebex.acg.AppScreenTest
import java.io.File
import java.net.URL
import org.junit.Test
import stub.StubBackend

/** Comic jobs through the app's screens: the filtered list, detail by slug with comments, the reader and its paywall. */
class ComicScreensTest : AppScreenTest() {

    /**
     * Page images carry no text, only a content description, so they are awaited by description
     * for up to 20 s.
     */
    private fun waitForDescription(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theListFiltersByTypeAndCompletion() {
        launch().use {
            click("漫画") // the category card; the feed's tab comes after it
            click("筛选", substring = true)
            click("条漫")
            waitGone("港湾日常")
            waitFor("钢之花")
            click("全部", last = true) // type back to all
            waitFor("港湾日常")
            click("已完结")
            waitGone("港湾日常")
            click("钢之花", substring = true) // the detail by id
            waitFor("第2话")
        }
    }

    @Test
    fun aCommentPostedOnADetailOpenedBySlugIsListedAndABlankOneIsNotSent() {
        launch().use { logIn() }
        launch("https://mainsite.example/comics/steel-bloom").use {
            waitFor("第2话")
            // The nanoTime suffix makes the comment unique, so waitFor matches this post and not
            // one left by another test.
            val text = "好看${System.nanoTime()}"
            // A field of only spaces keeps the send button disabled, so a blank comment is never
            // posted.
            type(0, "   ")
            compose.onNodeWithContentDescription("发送").assertIsNotEnabled()
            // Cleared first so the real text does not follow the spaces.
            field(0).performTextClearance()
            type(0, text)
            compose.onNodeWithContentDescription("发送").performClick()
            waitFor(text)
        }
    }

    @Test
    fun aFreeChapterDrawsItsPagesInBothModes() {
        launch("https://mainsite.example/comics/steel-bloom").use { scenario ->
            click("第1话", substring = true)
            waitForDescription("第2页")
            // The first page draws the stand-in's image (a solid RGB 70, 110, 180) once Coil has fetched it.
            compose.waitUntil(20_000) {
                // Empty bounds mean the page is not laid out yet, so the pixel is read only once
                // it has a size.
                val page = compose.onNode(hasContentDescription("第1页")).fetchSemanticsNode().boundsInWindow
                !page.isEmpty && screenshot(scenario).getPixel(page.center.x.toInt(), page.center.y.toInt()) == Color.rgb(70, 110, 180)
            }
            compose.onNodeWithContentDescription("切换阅读模式").performClick()
            waitFor("1 / 2")
            // Opening it from the detail recorded it in the reading history.
            val history = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "reading_history.json")
            // The history file is written in the background, so the test waits for it for up to 5
            // s.
            compose.waitUntil(5_000) { history.exists() && "steel-bloom" in history.readText() }
        }
    }

    @Test
    fun aLockedChapterShowsThePaywallUntilBoughtAndTooLittleBalanceShowsTheMessage() {
        // A fresh account has too little balance, which is why the first 购买全本 shows 余额不足.
        val email = newUser()
        launch().use { logIn(email, PASSWORD) }
        launch("https://mainsite.example/comics/harbor-days").use {
            click("第2话", substring = true)
            waitFor("本章为付费内容")
            click("购买全本")
            waitFor("余额不足")
            StubBackend.setBalance(email, 10.0)
            // The same button succeeds once the balance is 10.0, without reopening the chapter.
            click("购买全本")
            waitGone("本章为付费内容")
            waitForDescription("第2页")
        }
    }

    @Test
    fun signingInFromTheDetailShowsAComicBoughtBeforeAsBought() {
        val email = "buyer${System.nanoTime() % 100_000_000}@example.com"
        val token = register(email, PASSWORD)
        StubBackend.setBalance(email, 10.0)
        // The comic is bought through the API before launch, so the app can only learn of the
        // order when the guest signs in.
        call("comics/orders", """{"comic_id":"harbor-days"}""", token)
        launch("https://mainsite.example/comics/harbor-days").use {
            waitFor("购买后可阅读全部章节")
            click("购买")
            click("确定") // a guest's purchase opens the login screen
            // The login sheet's two fields come after the detail's comment field.
            compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= 3 }
            type(1, email)
            type(2, PASSWORD)
            click("登录", last = true)
            // The prompt disappearing shows that the order made before sign-in now counts as
            // bought.
            waitGone("购买后可阅读全部章节")
        }
    }

    /** A fresh account on the stand-in (its state is shared across tests). */
    private fun newUser(): String = "reader${System.nanoTime() % 100_000_000}@example.com".also { register(it, PASSWORD) }

    companion object {
        const val PASSWORD = "secret123"
    }
}
