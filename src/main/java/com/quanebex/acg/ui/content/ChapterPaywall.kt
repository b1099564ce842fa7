/*
 * Draws a full-screen, centred lock screen for a chapter the reader cannot open yet: a lock icon,
 * the chapter title, two fixed notice lines, an optional error, then a column of action buttons.
 * It holds no state of its own. The caller owns purchasing and error and passes in callbacks, so
 * each click goes back out and the screen redraws only when those values change.
 */
package com.quanebex.acg.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.ButtonType
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

/**
 * When purchasing is true, the first two buttons are disabled and the first button's label becomes
 * a spinner. A null error hides both the error text and its spacer.
 */
@Composable
fun ChapterPaywall(
    chapterTitle: String,
    purchasing: Boolean,
    error: String?,
    onPurchase: () -> Unit,
    onOpenMembership: () -> Unit,
    hasPrevious: Boolean,
    onPrevious: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(imageVector = Icons.Lock, contentDescription = null, modifier = Modifier.size(56.dp), tint = AppTheme.colors.textTertiary)
        Spacer(Modifier.height(16.dp))
        Text(chapterTitle, color = AppTheme.colors.textPrimary, style = AppTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text("本章为付费内容", color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyMedium)
        Text("购买全本或开通会员后畅读", color = AppTheme.colors.textTertiary, style = AppTheme.typography.bodySmall)
        // The 12dp spacer sits inside the check, so a null error adds no extra gap above the
        // buttons.
        if (error != null) {
            Spacer(Modifier.height(12.dp))
            Text(error, color = AppTheme.colors.error, style = AppTheme.typography.bodySmall, textAlign = TextAlign.Center)
        }
        Spacer(Modifier.height(28.dp))
        // widthIn(max = 320.dp) comes before fillMaxWidth, so buttons fill the padded width on
        // narrow screens but stop at 320dp on wider ones, where the parent centres them.
        Column(modifier = Modifier.widthIn(max = 320.dp).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
            // Disabling while purchasing blocks repeated onPurchase calls until the caller clears
            // the flag.
            Button(onClick = onPurchase, modifier = Modifier.fillMaxWidth(), enabled = !purchasing, size = ButtonSize.Large) {
                // A 20dp spinner tinted onPrimary replaces the label inside the primary button.
                if (purchasing) CircularLoading(size = 20.dp, color = AppTheme.colors.onPrimary) else Text("购买全本", color = AppTheme.colors.onPrimary)
            }
            Button(onClick = onOpenMembership, modifier = Modifier.fillMaxWidth(), enabled = !purchasing, type = ButtonType.Secondary, size = ButtonSize.Large) { Text("了解会员") }
            // This button has no enabled flag, so it stays usable during a purchase.
            if (hasPrevious) {
                Button(onClick = onPrevious, modifier = Modifier.fillMaxWidth(), type = ButtonType.Ghost, size = ButtonSize.Large) { Text("前往上一章") }
            }
        }
    }
}
