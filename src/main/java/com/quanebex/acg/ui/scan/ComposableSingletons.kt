/*
 * Holds fixed composable lambdas for the scan UI as object fields, so each use shares one
 * instance. They are a 32 dp loading spinner, a success check and a warning icon tinted from the
 * theme, and the "不是我" button label.
 */
package com.quanebex.acg.ui.scan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

internal object ComposableSingletons {
    internal val loadingIndicator: @Composable () -> Unit = {
        CircularLoading(size = 32.dp)
    }

    internal val successIcon: @Composable () -> Unit = {
        Icon(Icons.Check, null, tint = AppTheme.colors.success)
    }

    internal val warningIcon: @Composable () -> Unit = {
        Icon(Icons.Warning, null, tint = AppTheme.colors.error)
    }

    internal val notMeButtonContent: @Composable RowScope.() -> Unit = {
        Text("不是我")
    }
}
