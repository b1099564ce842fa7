/*
 * Turns an Instant into a short relative-time label and shows it in the theme's tertiary color,
 * drawing nothing for DISTANT_PAST.
 */
package com.quanebex.acg.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanebex.acg.ui.theme.AppTheme

import kotlin.time.Clock
import kotlin.time.Instant

fun Instant.toTimeLabel(): String? {
    if (this == Instant.DISTANT_PAST) return null
    // diffMillis holds whole minutes; a future instant gives a negative count and takes the first
    // branch, and 150 minutes yields 2小时前.
    val diffMillis = (Clock.System.now() - this).inWholeMinutes
    return when {
        diffMillis < 1 -> "刚刚"
        diffMillis < 60 -> "${diffMillis}分钟前"
        diffMillis < 60 * 24 -> "${diffMillis / 60}小时前"
        // From 30 days on, the first ten characters of the ISO-8601 string give only the date.
        diffMillis < 60 * 24 * 30 -> "${diffMillis / (60 * 24)}天前"
        else -> toString().take(10)
    }
}

@Composable
fun TimeLabel(
    instant: Instant,
    modifier: Modifier = Modifier
) {
    val text = instant.toTimeLabel() ?: return
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.textTertiary,
        style = AppTheme.typography.labelSmall
    )
}
