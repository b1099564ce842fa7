package com.quanebex.acg.ui.novel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

/** Shared composable lambdas used by NovelDetailScreen. */
object ComposableSingletonsNovelDetailScreenKt {
    // Label of the "start reading" button
    internal val startReadingLabel: @Composable RowScope.() -> Unit = {
        // The text colour is onPrimary, so this label only reads well on a primary-coloured
        // button background.
        Text("开始阅读", color = AppTheme.colors.onPrimary)
    }
}
