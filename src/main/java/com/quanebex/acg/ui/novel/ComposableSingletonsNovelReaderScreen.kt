/*
 * Holds the fixed icons and labels that the reader screen passes to its top-bar buttons, font-size
 * buttons and chapter buttons. Because they are vals in an object, the same lambda instances are
 * handed over on every recomposition. Labels on secondary buttons (上一章, A-) use the primary
 * colour, while those on filled buttons use onPrimary.
 */
package com.quanebex.acg.ui.novel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

/** Shared composable lambdas used by NovelReaderScreen. */
object ComposableSingletonsNovelReaderScreenKt {
    internal val menuIcon: @Composable () -> Unit = {
        Icon(Icons.Menu, "目录", tint = AppTheme.colors.textPrimary)
    }

    internal val settingsIcon: @Composable () -> Unit = {
        Icon(Icons.Settings, "设置", tint = AppTheme.colors.textPrimary)
    }

    internal val previousChapterLabel: @Composable RowScope.() -> Unit = {
        Text("上一章", color = AppTheme.colors.primary)
    }

    internal val nextChapterLabel: @Composable RowScope.() -> Unit = {
        Text("下一章", color = AppTheme.colors.onPrimary)
    }

    internal val decreaseFontLabel: @Composable RowScope.() -> Unit = {
        Text("A-", color = AppTheme.colors.primary)
    }

    internal val increaseFontLabel: @Composable RowScope.() -> Unit = {
        Text("A+", color = AppTheme.colors.onPrimary)
    }
}
