/*
 * Renders two content composables alone with createComposeRule under Robolectric, with no activity
 * or backend. It feeds them fixed state and lambdas that count or record their calls. The state
 * lives in mutableStateOf variables, so reassigning it after setContent recomposes the content
 * before the next assertion.
 */
package com.quanebex.acg.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.quanebex.acg.data.preference.ThemeMode
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.content.ChapterPaywall
import com.quanebex.acg.ui.content.ContentListBody
import com.quanebex.acg.ui.content.ContentListUiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DesignScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun paywallScreenShowsItsTextsInLightAndDarkMode() {
        // Compose state, so setting mode after setContent recomposes AppTheme with the new mode.
        var mode by mutableStateOf(ThemeMode.LIGHT)
        var isLight: Boolean? = null
        compose.setContent {
            AppTheme(mode) {
                // Captures the theme's flag from inside the composition so the loop can compare it
                // with the mode.
                isLight = AppTheme.colors.isLight
                ChapterPaywall("第3话", purchasing = false, error = "余额不足", onPurchase = {}, onOpenMembership = {}, hasPrevious = true, onPrevious = {})
            }
        }
        for (m in listOf(ThemeMode.LIGHT, ThemeMode.DARK)) {
            mode = m
            // Recomposition must finish before isLight is read, because it is only updated inside
            // the content.
            compose.waitForIdle()
            // isLight must be true for LIGHT and false for DARK.
            assertEquals(m == ThemeMode.LIGHT, isLight)
            compose.onNodeWithText("第3话").assertIsDisplayed()
            compose.onNodeWithText("本章为付费内容").assertIsDisplayed()
            compose.onNodeWithText("余额不足").assertIsDisplayed()
            compose.onNodeWithText("前往上一章").assertIsDisplayed()
        }
    }

    @Test
    fun listBodyRetriesOnErrorPagesWithThePageBarAndNotesAnEmptyList() {
        var state by mutableStateOf<ContentListUiState<String>>(ContentListUiState.Error("加载失败"))
        var retries = 0
        var page = 0
        compose.setContent {
            AppTheme(ThemeMode.LIGHT) {
                ContentListBody(state, itemKey = { it }, onPageChange = { page = it }, onRetry = { retries++ }) { Text(it) }
            }
        }
        compose.onNodeWithText("加载失败").assertIsDisplayed()
        compose.onNodeWithText("重试").performClick()
        // One tap on 重试 gives exactly one onRetry call.
        assertEquals(1, retries)

        state = ContentListUiState.Success(listOf("甲", "乙"), page = 2, hasNext = true, totalPages = 3)
        compose.onNodeWithText("乙").assertIsDisplayed()
        // The page bar shows page/totalPages, here 2 / 3.
        compose.onNodeWithText("2 / 3").assertIsDisplayed()
        compose.onNodeWithText("下一页").performClick()
        // From page 2, the next-page button reports page 3 through onPageChange.
        assertEquals(3, page)

        // An empty Success, with totalPages left at its default, must show the empty-list note.
        state = ContentListUiState.Success(emptyList(), page = 1, hasNext = false)
        compose.onNodeWithText("暂无内容").assertIsDisplayed()
    }
}
