/*
 * Runs the game and download flows through the app's screens, with StubBackend holding accounts,
 * balances and download files. newAccount gives each test its own email and balance because
 * backend state is shared across tests. The download tests buy or start a download on one launch,
 * then open the downloads screen by deep link on a second launch. There a finished archive is
 * extracted and its files listed, and holdDownloads keeps a transfer running long enough to be
 * paused.
 */
package com.quanebex.acg.ui.game

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performImeAction
import com.quanebex.acg.AppScreenTest
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Test
import stub.StubBackend

/** Games and downloads through their screens: list and filters, detail, buying, downloading, the downloads screen. */
class GameScreensTest : AppScreenTest() {

    /** A new account on the stand-in, registered as the app registers, with [balance]; returns its email. */
    private fun newAccount(balance: Double = 0.0): String {
        // nanoTime in the address keeps each account distinct.
        val email = "games${System.nanoTime()}@example.com"
        register(email, "demo1234")
        StubBackend.setBalance(email, balance)
        return email
    }

    /**
     * True when at least one node matches. Matching is by substring by default, so shown("钢铁")
     * would also match 钢铁花园.
     */
    private fun shown(text: String, substring: Boolean = true) =
        compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun filteringGamesKeepsTheSearchHistory() {
        launch().use {
            click("游戏")
            waitFor("星港物语")
            type(0, "钢铁")
            field(0).performImeAction()
            waitGone("星港物语")
            waitFor("钢铁花园")
        }
        launch().use {
            click("游戏")
            // A new list starts unfiltered and offers the last search.
            waitFor("月之门")
            waitFor("搜索历史")
            // An exact match, so only the history entry counts and a result title containing the
            // same word does not.
            assertTrue(shown("钢铁", substring = false))
            click("筛选")
            click("国产")
            waitGone("星港物语")
            waitFor("月之门")
            assertTrue(!shown("钢铁花园"))
        }
    }

    @Test
    fun aVersionWithoutAccessOffersPurchaseAndNoDownload() {
        val email = newAccount()
        launch().use {
            logIn(email)
            click("首页")
            click("钢铁花园")
            waitFor("购买后可下载")
            click("购买")
            click("确定")
            waitFor("余额不足")
            assertTrue(!shown("下载游戏"))
        }
    }

    @Test
    fun afterBuyingTheDownloadCompletesAndTheArchiveExtractsWithItsCode() {
        val email = newAccount(balance = 20.0)
        launch().use { logIn(email) }
        launch("https://mainsite.example/games/iron-garden").use {
            waitFor("购买后可下载")
            click("购买")
            click("确定")
            waitFor("stub-7z-pass")
            waitFor("提取码 ig32")
            click("下载游戏", substring = true)
            waitFor("已加入下载")
        }
        launch("xyouacg://downloads").use {
            waitFor("Iron Garden")
            waitFor("已完成")
            click("解压")
            waitFor("已解压")
            click("浏览")
            waitFor("readme.txt")
            waitFor("game.dat")
        }
    }

    @Test
    fun aRunningDownloadPausesAndResumesOnTheDownloadsScreen() {
        launch().use { logIn() }
        // Held downloads stay in progress, so the screen shows the running state and pause can be
        // tapped. finally releases the hold even if an assert fails, because StubBackend outlives
        // the test.
        StubBackend.holdDownloads(true)
        try {
            launch("https://mainsite.example/games/moon-gate").use { click("下载游戏", substring = true) }
            launch("xyouacg://downloads").use {
                waitFor("下载中")
                click("暂停")
                waitFor("已暂停")
                // Released before resuming so that the resumed transfer can finish.
                StubBackend.holdDownloads(false)
                click("继续")
                waitFor("已完成")
            }
        } finally {
            StubBackend.holdDownloads(false)
        }
    }
}
