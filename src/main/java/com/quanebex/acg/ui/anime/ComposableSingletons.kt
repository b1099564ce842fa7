/*
 * Holds shared composable row-content lambdas, each drawing one fixed label in theme colours: a
 * play label for the detail screen, and previous-episode and next-episode labels for the player
 * screen.
 */
package com.quanebex.acg.ui.anime

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

object ComposableSingletonsAnimeDetailScreen {

    internal val `lambda$378428548`: @Composable RowScope.() -> Unit = {
        Text(
            "播放",
            color = AppTheme.colors.onPrimary,
        )
    }
}

object ComposableSingletonsAnimePlayerScreen {

    /**
     * The previous-episode label uses the primary colour, while the next-episode label uses
     * onPrimary.
     */
    internal val `lambda$1652607695`: @Composable RowScope.() -> Unit = {
        Text(
            "上一集",
            color = AppTheme.colors.primary,
        )
    }

    internal val `lambda$-2129744648`: @Composable RowScope.() -> Unit = {
        Text(
            "下一集",
            color = AppTheme.colors.onPrimary,
        )
    }
}
