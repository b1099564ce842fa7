package com.quanebex.acg.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Short count for cards: below ten thousand as is, then in 万 (10^4) and 亿 (10^8) with one
 * decimal, a trailing ".0" dropped (12345 -> "1.2万", 20000 -> "2万").
 */
fun formatCount(count: Number): String {
    // Fractions are cut off here. Negative counts fall through to the plain branch.
    val n = count.toLong()
    val (unit, suffix) = when {
        n >= 100_000_000L -> 100_000_000L to "亿"
        n >= 10_000L -> 10_000L to "万"
        else -> return n.toString()
    }
    // Integer division truncates and does not round: 12345 * 10 / 10000 = 12, so "1.2万"; 19999
    // gives 19, so "1.9万"; 150000000 gives 15, so "1.5亿".
    val tenths = n * 10 / unit
    return if (tenths % 10 == 0L) "${tenths / 10}$suffix" else "${tenths / 10}.${tenths % 10}$suffix"
}

/**
 * Small icon with its formatted count.
 */
@Composable
fun CountItem(icon: ImageVector, count: Number) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = AppTheme.colors.textTertiary)
        Text(formatCount(count), style = AppTheme.typography.labelSmall, color = AppTheme.colors.textTertiary)
    }
}
