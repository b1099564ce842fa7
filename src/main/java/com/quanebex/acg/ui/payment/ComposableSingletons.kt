package com.quanebex.acg.ui.payment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Holds the button content as one shared lambda so it is not rebuilt on each recomposition.
 */
internal object ComposableSingletons {
    // Content of the "done" button on the payment waiting screen.
    val `lambda$1373410340`: @Composable RowScope.() -> Unit = {
      Text("完成", color = AppTheme.colors.onPrimary)
    }
}
