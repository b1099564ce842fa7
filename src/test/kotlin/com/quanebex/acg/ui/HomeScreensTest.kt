package com.quanebex.acg.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import com.quanebex.acg.AppScreenTest
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The home feed, search, the help center from the home drawer and the assistant (game cards, hand-over to a ticket), driven through the app. */
class HomeScreensTest : AppScreenTest() {

    @Test
    fun theHomeFeedListsLatestAndHotItemsAndOpensOne() {
        launch().use { scenario ->
            waitFor("月之门")
            // Latest puts the newest game first, hot the most viewed.
            compose.waitUntil(20_000) { top("月之门") < top("钢铁花园") }
            click("热门")
            compose.waitUntil(20_000) { top("钢铁花园") < top("月之门") }
            // The category entry (the feed's first "游戏"; the tab is in the bar above it) opens the game list.
            click("游戏")
            waitFor("搜索游戏")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // last = true takes the last node with this label, as the label is shown more than
            // once.
            click("小说", last = true)
            waitFor("灯火之路")
            click("动漫", last = true)
            waitFor("天空跑者")
            click("漫画", last = true)
            click("港湾日常")
            waitFor("第1话")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.onNodeWithContentDescription("会员限时优惠").performClick()
            waitFor("登录后查看会员状态")
        }
    }

    @Test
    fun searchFindsEachKindUnderItsTabAndABlankQuerySendsNothing() {
        launch().use {
            waitFor("月之门")
            tapTopBarIcon(rightmost = true)
            waitFor("输入关键词搜索")
            // A query of spaces only must send nothing, and the hint stays.
            type(0, "  ")
            compose.onNodeWithContentDescription("搜索").performClick()
            compose.onNodeWithText("输入关键词搜索").assertExists()
            // Cleared first, or the next query would be the spaces plus the new text.
            field(0).performTextClearance()
            // "的" stands in one description of each kind, and in no other entry.
            type(0, "的")
            compose.onNodeWithContentDescription("搜索").performClick()
            waitFor("钢铁花园")
            waitFor("星港物语")
            // An entry whose text lacks the query must not be listed.
            compose.onAllNodesWithText("月之门").assertCountEquals(0)
            for ((tab, found, other) in listOf(Triple("漫画", "港湾日常", "钢之花"), Triple("小说", "静海", "灯火之路"), Triple("动漫", "夜市物语", "天空跑者"))) {
                click(tab)
                waitFor(found)
                // Waits for the game result to go, so the tab switch has taken effect before
                // checking the other kind is absent.
                waitGone("星港物语")
                compose.onAllNodesWithText(other).assertCountEquals(0)
            }
        }
    }

    @Test
    fun aHelpPageOpensFromTheHomeDrawer() {
        launch().use {
            waitFor("月之门")
            tapTopBarIcon(rightmost = false)
            click("常见问题")
            waitFor("游戏启动失败或报错怎么办？")
        }
    }

    @Test
    fun anAssistantReplyCarriesAGameCardThatOpensTheGame() {
        launch().use { scenario ->
            openAssistant()
            // An image goes along, picked through the photo picker and uploaded before the message.
            compose.onNodeWithContentDescription("添加图片").performClick()
            scenario.onActivity { activity ->
                val image = File(activity.cacheDir, "question.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
                val picker = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
            }
            type(0, "星港物语好玩吗")
            click("发送")
            waitFor("已收到 1 张图片。为你找到 1 款相关游戏")
            click("星港物语")
            waitFor("在港口小镇经营商店的角色扮演游戏。")
        }
    }

    @Test
    fun askingTheAssistantForAPersonOpensATicketItLinksTo() {
        launch().use {
            openAssistant()
            type(0, "充值没到账，帮我转人工")
            click("发送")
            click("查看工单")
            waitFor("AI助手转人工")
            waitFor("充值没到账，帮我转人工")
        }
    }

    /** Signed in, opens the assistant from the ticket tab. */
    private fun openAssistant() {
        logIn()
        compose.onAllNodesWithText("工单")[0].performClick()
        compose.onNodeWithContentDescription("AI助手").performClick()
    }

    /**
     * Top edge of the first node with this text. An absent text counts as Float.MAX_VALUE, i.e.
     * below everything shown, so an order check cannot pass while the first text is missing.
     */
    private fun top(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().firstOrNull()?.boundsInRoot?.top ?: Float.MAX_VALUE

    /** Taps the home top bar's unlabelled icon button on the left (help) or the right (search). */
    private fun tapTopBarIcon(rightmost: Boolean) {
        // Icon-only buttons: a Button role with neither text nor content description.
        val unlabelled = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
        val nodes = compose.onAllNodes(unlabelled).fetchSemanticsNodes()
        // Keeps only the topmost row, so unlabelled buttons lower on the screen are never picked.
        val row = nodes.withIndex().filter { it.value.boundsInRoot.top == nodes.minOf { n -> n.boundsInRoot.top } }
        // The index from the fetched list is reused on a fresh query, which assumes both queries
        // return nodes in the same order.
        compose.onAllNodes(unlabelled)[(if (rightmost) row.maxBy { it.value.boundsInRoot.left } else row.minBy { it.value.boundsInRoot.left }).index].performClick()
        compose.waitForIdle()
    }
}
