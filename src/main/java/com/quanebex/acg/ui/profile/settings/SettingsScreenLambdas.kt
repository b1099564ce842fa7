/*
 * Holds two stateless composable lambdas for the settings screen: a label-and-version row, and the
 * logout button's text. The logout lambda has a RowScope receiver, so it can only run inside a
 * row-scoped content slot. As top-level vals, each is one instance shared by all callers.
 */
package com.quanebex.acg.ui.profile.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

// Version row — static text
internal val settingsVersionRow: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all leftover width, which pushes the version text to the
        // right edge.
        Text(
            text = "版本",
            style = AppTheme.typography.bodyLarge,
            modifier = Modifier.weight(1f),
        )
        Text(
            text = "2.1.8",
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.textSecondary,
        )
    }
}

// Logout button content — static
internal val logoutButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "退出登录",
        color = AppTheme.colors.onError,
    )
}
