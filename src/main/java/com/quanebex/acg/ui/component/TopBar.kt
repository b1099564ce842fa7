/*
 * Lays out a fixed 56 dp bar in one row: an optional back button, a title that takes the leftover
 * width, and caller-supplied actions at the end.
 */
package com.quanebex.acg.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Title bar: a back arrow when onBack is given, the one-line title, then the actions at the end.
 */
@Composable
fun TopBar(
    title: String,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(AppTheme.colors.surface)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without a back button, a 12 dp spacer and the row's 4 dp padding keep the title off the
        // bar's edge.
        if (onBack != null) {
            IconButton(onClick = onBack) {
                Icon(Icons.ArrowBack, contentDescription = "返回", tint = AppTheme.colors.textPrimary)
            }
        } else {
            Spacer(Modifier.width(12.dp))
        }
        // weight(1f) lets the title fill whatever the back button and the actions leave, which
        // pushes the actions to the end. A long title is cut to one line with an ellipsis instead
        // of squeezing them.
        Text(
            text = title,
            modifier = Modifier.weight(1f).padding(horizontal = 4.dp),
            style = AppTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The actions run in RowScope, so callers may use weight or align on their own items.
        actions()
    }
}
