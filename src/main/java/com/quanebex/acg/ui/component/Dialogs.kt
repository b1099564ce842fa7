/*
 * Shared dialog-like surfaces: a confirm dialog in a platform Dialog window, a full-screen
 * placeholder for signed-out users, and a bottom sheet drawn in place over a scrim rather than in
 * a separate window. The confirm dialog's loading flag blocks every way of closing or confirming,
 * so a pending action cannot be cancelled or sent twice. The sheet uses two click handlers to tell
 * a tap on the scrim from a tap on its own body.
 */
package com.quanebex.acg.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme
import com.quanebex.acg.ui.theme.ComponentSpacing

/**
 * Confirmation dialog; while loading the confirm button shows a spinner and neither button nor a
 * dismiss outside reacts.
 */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    loading: Boolean = false,
) {
    // Back presses and outside taps both go through onDismissRequest, so while loading they are
    // ignored and the dialog stays open until the caller clears loading.
    Dialog(onDismissRequest = { if (!loading) onDismiss() }) {
        Column(
            Modifier
                .clip(AppTheme.shapes.large)
                .background(AppTheme.colors.surface)
                .padding(ComponentSpacing.Dialog.padding),
            verticalArrangement = Arrangement.spacedBy(ComponentSpacing.Dialog.titleSpacing),
        ) {
            Text(title, style = AppTheme.typography.titleMedium)
            Text(message, style = AppTheme.typography.bodyMedium, color = AppTheme.colors.textSecondary)
            Row(
                Modifier.fillMaxWidth().padding(top = ComponentSpacing.Dialog.contentSpacing),
                horizontalArrangement = Arrangement.spacedBy(ComponentSpacing.Dialog.buttonSpacing, Alignment.End),
            ) {
                Button(onClick = onDismiss, enabled = !loading, type = ButtonType.Ghost) { Text("取消") }
                // The spinner replaces the label inside the same button; both use onPrimary so
                // they stay visible on the primary fill.
                Button(onClick = onConfirm, enabled = !loading) {
                    if (loading) CircularLoading(size = 16.dp, color = AppTheme.colors.onPrimary)
                    else Text("确定", color = AppTheme.colors.onPrimary)
                }
            }
        }
    }
}

/**
 * Placeholder for screens that need an account: icon, message and a login button.
 */
@Composable
fun NotLoggedInView(
    icon: ImageVector,
    message: String,
    onLoginClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy with CenterVertically puts the three children 16dp apart and centres the group in
    // the full height.
    Column(
        modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(56.dp), tint = AppTheme.colors.textTertiary)
        Text(message, style = AppTheme.typography.bodyMedium, color = AppTheme.colors.textSecondary)
        Button(onClick = onLoginClick) { Text("登录", color = AppTheme.colors.onPrimary) }
    }
}

/**
 * Bottom sheet over a scrim: a title row with a close button, then the scrollable content. A tap
 * on the scrim dismisses it.
 */
@Composable
fun SheetSurface(
    title: String,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The scrim fills the screen and is a tap target with no indication that dismisses; the sheet
    // sits at its bottom edge.
    Box(
        Modifier
            .fillMaxSize()
            .background(AppTheme.colors.scrim)
            .clickable(remember { MutableInteractionSource() }, null, onClick = onDismissRequest),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The empty clickable on the sheet body consumes taps so they never reach the scrim and
        // close the sheet; it comes before verticalScroll and padding, so the whole sheet, padding
        // included, catches them.
        Column(
            modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.bottomSheet)
                .background(AppTheme.colors.surface)
                .clickable(remember { MutableInteractionSource() }, null) {}
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(title, modifier = Modifier.weight(1f), style = AppTheme.typography.titleLarge)
                IconButton(onClick = onDismissRequest) {
                    Icon(Icons.Close, contentDescription = "关闭", tint = AppTheme.colors.textSecondary)
                }
            }
            // Content scrolls together with the title row, since the scroll modifier is on the
            // whole column.
            content()
        }
    }
}
