package com.quanebex.acg.ui.novel

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.quanebex.acg.AppScreenTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** Novels through their screens: the list's filters, the detail, the reader with its paywall, and the reading history. */
class NovelScreensTest : AppScreenTest() {

    @Test
    fun theListFiltersByStatus() {
        launch().use {
            click("小说")
            waitFor("灯火之路")
            waitFor("静海")
            click("筛选", substring = true)
            click("已完结")
            waitGone("灯火之路")
            assertTrue(compose.onAllNodesWithText("静海").fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    fun aSiteLinkOpensTheDetailBySlugWithItsChapters() {
        launch("https://mainsite.example/novels/lantern-road").use {
            waitFor("林夜")
            waitFor("第一章 出发")
            waitFor("第三章 灯塔")
        }
    }

    @Test
    fun readChapterOneThenNextToChapterTwo() {
        launch("https://mainsite.example/novels/quiet-sea").use {
            click("开始阅读")
            waitFor("海很静")
            click("下一章")
            waitFor("船回来了")
            waitGone("海很静")
        }
    }

    @Test
    fun aChapterWithoutAccessAsksForPurchase() {
        launch("https://mainsite.example/novels/lantern-road").use {
            click("第二章 雾中", substring = true)
            waitFor("本章为付费内容")
            assertTrue(compose.onAllNodesWithText("雾里传来铃声", substring = true).fetchSemanticsNodes().isEmpty())
            click("购买全本")
            waitFor("邮箱 / 用户名")
        }
    }

    @Test
    fun theChapterReadShowsInReadingHistoryContinuesAndIsRemoved() {
        launch("https://mainsite.example/novels/quiet-sea").use { scenario ->
            click("开始阅读")
            waitFor("海很静")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitGone("海很静")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            logIn()
            click("阅读记录")
            waitFor("读到 第1章 上篇")
            click("静海", substring = true)
            waitFor("海很静")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(20_000) { compose.onAllNodesWithText("读到", substring = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("删除").performClick()
            waitFor("暂无阅读记录")
        }
    }
}
