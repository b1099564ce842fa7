package com.quanebex.acg.ui.assistant

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

// Shared content lambdas of the assistant screen: the "my tickets" action icon and the send button label.
internal object AssistantScreenLambdas {
    /**
     * Kept as stable instances in an object so the same lambda is passed on every recomposition
     * instead of a new one being allocated.
     */
    val myTicketsIcon: @Composable () -> Unit = {
        Icon(Icons.Comment, contentDescription = "我的工单", tint = AppTheme.colors.textPrimary)
    }

    val sendButtonLabel: @Composable RowScope.() -> Unit = {
        Text("发送", color = AppTheme.colors.onPrimary)
    }
}
