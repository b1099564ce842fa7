/*
 * Provides one global toast: AppToast holds the message in Compose snapshot state, and
 * AppToastHost, placed in the UI tree, reads it and clears it after two seconds. Writing the state
 * recomposes the host, which draws the text near the bottom of the screen.
 */
package com.quanebex.acg.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.theme.AppTheme
import kotlinx.coroutines.delay

/**
 * App-wide short message: show() may be called from anywhere (view models too); AppToastHost
 * displays the latest one for two seconds. A newer message replaces the one on screen.
 */
object AppToast {
    var message by mutableStateOf<String?>(null)
        private set

    fun show(message: String) {
        this.message = message
    }

    /**
     * Clears only if the given message is still the one shown, so an old timer cannot remove a
     * newer message.
     */
    fun dismiss(message: String) {
        if (this.message == message) this.message = null
    }
}

@Composable
fun AppToastHost(modifier: Modifier = Modifier) {
    val current = AppToast.message ?: return
    // Keyed on the text, so a new message restarts the two-second timer; showing the same text
    // again while it is up changes no state and does not restart it.
    LaunchedEffect(current) {
        delay(2000)
        AppToast.dismiss(current)
    }
    Box(modifier.fillMaxSize().padding(bottom = 96.dp), contentAlignment = Alignment.BottomCenter) {
        Text(
            text = current,
            modifier = Modifier
                .clip(AppTheme.shapes.full)
                .background(AppTheme.colors.textPrimary.copy(alpha = 0.85f))
                .padding(horizontal = 16.dp, vertical = 10.dp),
            color = AppTheme.colors.background,
            style = AppTheme.typography.bodyMedium,
        )
    }
}
