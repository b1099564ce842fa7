/*
 * Draws an indeterminate spinner on a Canvas: an infinite transition turns a start angle from 0 to
 * 360 degrees every 900 ms, and each frame draws a fixed 90-degree arc from that angle.
 */
package com.quanebex.acg.ui.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Spinning arc, a quarter circle wide, with a stroke of a tenth of its size.
 */
@Composable
fun CircularLoading(
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    color: Color = AppTheme.colors.primary,
) {
    // LinearEasing with Restart gives constant speed, and 360 and 0 degrees are the same position,
    // so the turn looks continuous.
    val angle by rememberInfiniteTransition(label = "loading").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(900, easing = LinearEasing), RepeatMode.Restart),
        label = "angle",
    )
    Canvas(modifier.size(size)) {
        // this.size is the Canvas draw size, not the size parameter; at the default 32dp the
        // stroke is 3.2dp, centred on the arc's path at the bounds.
        val stroke = this.size.minDimension / 10f
        drawArc(
            color = color,
            startAngle = angle,
            sweepAngle = 90f,
            useCenter = false,
            style = Stroke(width = stroke, cap = StrokeCap.Round),
        )
    }
}
