/*
 * Holds one shared composable lambda that draws a small close icon, tinted with the theme's
 * tertiary text color, for use as a delete control.
 */
package com.quanebex.acg.ui.profile.readinghistory

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

internal object ComposableSingletons {
    /**
     * Held in an object, so this lambda is created once and every caller gets the same instance.
     */
    internal val deleteIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Close,
            contentDescription = "删除",
            modifier = Modifier.size(18.dp),
            tint = AppTheme.colors.textTertiary,
        )
    }
}
