/*
 * Three text tags that differ only in shape, padding, style and colours: CompactChip and
 * CapsuleChip take the caller's colours, while MetaChip uses fixed neutral theme colours. Each
 * clips before drawing its background, so the colour fills the rounded shape, and the padding sits
 * inside it.
 */
package com.quanebex.acg.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.theme.AppTheme
import com.quanebex.acg.ui.theme.ComponentSpacing

/**
 * Small square-cornered tag for card meta (category, status, counts).
 */
@Composable
fun CompactChip(text: String, containerColor: Color, contentColor: Color) {
    // One line with an ellipsis keeps a long tag from growing a card's meta row.
    Text(
        text = text,
        modifier = Modifier
            .clip(AppTheme.shapes.extraSmall)
            .background(containerColor)
            .padding(
                horizontal = ComponentSpacing.Tag.paddingHorizontalSmall,
                vertical = ComponentSpacing.Tag.paddingVerticalSmall,
            ),
        color = contentColor,
        style = AppTheme.typography.labelSmall,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Pill-shaped tag.
 */
@Composable
fun CapsuleChip(text: String, containerColor: Color, contentColor: Color) {
    // Same as CompactChip but fully rounded, with wider horizontal padding.
    Text(
        text = text,
        modifier = Modifier
            .clip(AppTheme.shapes.full)
            .background(containerColor)
            .padding(
                horizontal = ComponentSpacing.Tag.paddingHorizontalMedium,
                vertical = ComponentSpacing.Tag.paddingVerticalSmall,
            ),
        color = contentColor,
        style = AppTheme.typography.labelSmall,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Neutral detail-page tag.
 */
@Composable
fun MetaChip(text: String) {
    // Unlike the other two, long text here is cut at one line without an ellipsis, and the style
    // is the larger labelMedium.
    Text(
        text = text,
        modifier = Modifier
            .clip(AppTheme.shapes.small)
            .background(AppTheme.colors.surfaceVariant)
            .padding(
                horizontal = ComponentSpacing.Tag.paddingHorizontalMedium,
                vertical = ComponentSpacing.Tag.paddingVerticalMedium,
            ),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.labelMedium,
        maxLines = 1,
    )
}
