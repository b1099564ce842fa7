/*
 * Shows a modal side panel of help topics over the current screen, driven only by the caller's
 * open flag. Two separate AnimatedVisibility blocks share that flag: one fades in a full-size
 * scrim, and the other slides the panel in from the left. Both therefore animate together, each
 * with its own transition. Choosing a topic only reports its type, which may be null, and the
 * drawer stays open until the caller sets open to false.
 */
package com.quanebex.acg.ui.foryou

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.help.HELP_ITEMS
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Side drawer over a scrim listing the help topics; a tap on a topic passes its type, a tap on
 * the scrim dismisses.
 */
@Composable
fun HelpDrawer(
    open: Boolean,
    onDismiss: () -> Unit,
    onItemClick: (String?) -> Unit,
) {
    // The scrim's click uses its own interaction source and null indication, so a tap anywhere
    // outside the panel dismisses the drawer without a ripple.
    AnimatedVisibility(open, enter = fadeIn(), exit = fadeOut()) {
        Box(
            Modifier
                .fillMaxSize()
                .background(AppTheme.colors.scrim)
                .clickable(remember { MutableInteractionSource() }, null, onClick = onDismiss)
        )
    }
    // slideInHorizontally { -it } starts the panel one full width to the left of its resting
    // place, and the exit reverses that.
    AnimatedVisibility(open, enter = slideInHorizontally { -it }, exit = slideOutHorizontally { -it }) {
        // The empty clickable with no indication makes the panel take taps itself, so taps on its
        // blank space do nothing instead of closing the drawer. statusBarsPadding keeps the
        // heading below the status bar.
        Column(
            Modifier
                .fillMaxHeight()
                .width(280.dp)
                .background(AppTheme.colors.surface)
                .clickable(remember { MutableInteractionSource() }, null) {}
                .statusBarsPadding()
                .padding(vertical = 16.dp),
        ) {
            Text("帮助", modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp), style = AppTheme.typography.titleLarge)
            // There is one row per entry in HELP_ITEMS, in list order, and each description is cut
            // to a single line.
            HELP_ITEMS.forEach { item ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onItemClick(item.type) }
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(item.icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = AppTheme.colors.primary)
                    Column {
                        Text(item.title, style = AppTheme.typography.titleSmall)
                        Text(item.description, style = AppTheme.typography.bodySmall, color = AppTheme.colors.textSecondary, maxLines = 1)
                    }
                }
            }
        }
    }
}
