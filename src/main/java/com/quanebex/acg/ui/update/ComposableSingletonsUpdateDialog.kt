/*
 * Holds three composable row-content lambdas used as the update dialog's button labels, each
 * drawing one fixed Text string.
 */
package com.quanebex.acg.ui.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Button labels shared by the update dialog.
 */
object `ComposableSingletons$UpdateDialogKt` {
    /**
     * Drawn in the theme's onPrimary color, as is the third label.
     */
    internal val `lambda$451998118`: @Composable RowScope.() -> Unit = {
        Text(
            text = "立即安装",
            color = AppTheme.colors.onPrimary,
        )
    }

    /**
     * The only label here tinted with the primary color instead of onPrimary.
     */
    internal val `lambda$_996685240`: @Composable RowScope.() -> Unit = {
        Text(
            text = "稍后",
            color = AppTheme.colors.primary,
        )
    }

    internal val `lambda$258348099`: @Composable RowScope.() -> Unit = {
        Text(
            text = "立即更新",
            color = AppTheme.colors.onPrimary,
        )
    }
}
