package com.quanebex.acg.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Screen frame: top bar, body, bottom bar in one column on the theme background. The bars take
 * their own height, so the body's padding is always zero; the window insets pad the whole frame.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    contentWindowInsets: WindowInsets = WindowInsets.systemBars,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The insets pad the whole column, so the top bar sits below the status bar and the bottom bar
    // above the navigation bar.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .windowInsetsPadding(contentWindowInsets)
    ) {
        topBar()
        // weight(1f) gives the body all height the bars leave, which keeps the bottom bar pinned
        // at the bottom. The padding passed in is always zero.
        Box(Modifier.weight(1f).fillMaxWidth()) { content(PaddingValues()) }
        bottomBar()
    }
}
