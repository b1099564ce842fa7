/*
 * Holds one reusable composable lambda that draws the unlock button's label in the theme's
 * on-primary color, meant for a Row's scope.
 */
package com.quanebex.acg.ui.lock

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

internal object `ComposableSingletons$AppLockKt` {

  // Content of the unlock button
  internal val `lambda$1366756706`: @Composable RowScope.() -> Unit = {
    Text(
        text = "\u89E3\u9501",
        color = AppTheme.colors.onPrimary,
    )
  }
}
