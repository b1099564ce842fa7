/*
 * Draws a themed card surface in Compose. Card delegates to CardContainer for the shadow, shape
 * clip, optional border, background and optional click handling, then pads its content and
 * provides contentColor through LocalContentColor.
 */
package com.quanebex.acg.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.theme.AppTheme
import com.quanebex.acg.ui.theme.ComponentSpacing

@Composable
fun Card(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    containerColor: Color = AppTheme.colors.surface,
    contentColor: Color = AppTheme.colors.onSurface,
    bordered: Boolean? = null,
    elevation: Dp = 2.dp,
    content: @Composable BoxScope.() -> Unit
) {
    CardContainer(
        modifier = modifier,
        onClick = onClick,
        containerColor = containerColor,
        bordered = bordered,
        elevation = elevation
    ) {
        // Padding sits inside the clipped, bordered background, so the surface itself extends to
        // the bounds set by the caller's modifier.
        Box(modifier = Modifier.padding(ComponentSpacing.Card.padding)) {
            // Only children that read LocalContentColor pick up contentColor; CardContainer on its
            // own sets no content color.
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                content()
            }
        }
    }
}

@Composable
fun CardContainer(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    containerColor: Color = AppTheme.colors.surface,
    bordered: Boolean? = null,
    elevation: Dp = 2.dp,
    content: @Composable BoxScope.() -> Unit
) {
    // Without an explicit choice, only dark themes draw the border
    val showBorder = bordered ?: !AppTheme.colors.isLight
    val borderColors = AppTheme.colors.cardBorder
    // Shadow comes before clip so it is drawn outside the shape. Clip comes before border,
    // background and clickable, so all of them, including the press indication, stay inside the
    // rounded shape.
    Box(
        modifier = modifier
            .shadow(
                elevation = elevation,
                shape = AppTheme.shapes.medium,
                ambientColor = Color.Black.copy(alpha = 0.1f),
                spotColor = Color.Black.copy(alpha = 0.1f)
            )
            .clip(AppTheme.shapes.medium)
            .then(
                if (showBorder && borderColors != Color.Transparent) {
                    // Even with bordered = true, a Transparent cardBorder skips the border
                    // modifier entirely.
                    Modifier.border(1.dp, borderColors, AppTheme.shapes.medium)
                } else {
                    Modifier
                }
            )
            .background(containerColor)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
    ) {
        content()
    }
}
