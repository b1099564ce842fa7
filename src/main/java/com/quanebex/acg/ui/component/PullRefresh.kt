/*
 * Wraps content in a box that reacts to Material3 pull-to-refresh gestures and draws a custom
 * circular indicator over it. PullRefreshBox owns the gesture state and passes its
 * distanceFraction to PullRefreshIndicator, which shows a spinner while refreshing or an arc that
 * grows with the pull. The caller owns the refreshing flag and must set it back to false for the
 * indicator to hide.
 */
package com.quanebex.acg.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullRefreshBox(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    val state = rememberPullToRefreshState()
    Box(
        modifier = modifier.pullToRefresh(
            isRefreshing = refreshing,
            state = state,
            enabled = enabled,
            onRefresh = onRefresh
        ),
        contentAlignment = Alignment.TopStart
    ) {
        content()
        // Placed after content so the indicator is drawn above it.
        PullRefreshIndicator(
            refreshing = refreshing,
            fraction = state.distanceFraction,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
private fun PullRefreshIndicator(
    refreshing: Boolean,
    fraction: Float,
    modifier: Modifier
) {
    // Nothing is drawn while idle, meaning not refreshing and the pull is at or under 1% of the
    // threshold.
    if (!refreshing && fraction <= 0.01f) return
    // Clamping caps the arc at a full circle and the slide at its resting spot even when the
    // fraction goes past 1.
    val clamped = fraction.coerceIn(0f, 1f)
    // Worked example: at fraction 0.5, translationY is -60dp + 30dp = -30dp, so the indicator sits
    // halfway up.
    val hiddenOffsetPx = with(LocalDensity.current) { 60.dp.toPx() }
    Box(
        modifier = modifier
            .padding(top = 10.dp)
            .graphicsLayer {
                // Slides down from above the top edge as the pull progresses
                translationY = -hiddenOffsetPx + (if (refreshing) hiddenOffsetPx else hiddenOffsetPx * clamped)
                // Fades in with the pull but never drops below 0.35, so a pull of 0.2 still shows
                // at 0.35.
                alpha = if (refreshing) 1f else clamped.coerceAtLeast(0.35f)
            }
            .size(40.dp)
            .shadow(6.dp, CircleShape)
            .clip(CircleShape)
            .background(AppTheme.colors.surface),
        contentAlignment = Alignment.Center
    ) {
        if (refreshing) {
            CircularLoading(size = 22.dp)
        } else {
            // Read here because the Canvas draw lambda is not composable and cannot access the
            // theme.
            val primary = AppTheme.colors.primary
            Canvas(modifier = Modifier.size(22.dp)) {
                // The arc starts at twelve o'clock and sweeps clockwise, so a fraction of 0.25
                // draws 90 degrees.
                drawArc(
                    color = primary,
                    startAngle = -90f,
                    sweepAngle = 360f * clamped,
                    useCenter = false,
                    style = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round)
                )
            }
        }
    }
}
