package com.quanebex.acg.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.theme.AppTheme

/**
 * 选择胶囊按钮，可带一行副标题。
 */
@Composable
fun SelectChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    sub: String? = null,
    selectedColor: Color = AppTheme.colors.primary,
) {
    // Remembering the source keeps one instance across recompositions; with indication set to null
    // below, taps show no ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }
    // Label and subtitle share this color so both contrast with the background chosen next.
    val contentColor = if (selected) AppTheme.colors.onPrimary else AppTheme.colors.textPrimary
    // A custom selectedColor changes only the selected background, while the text stays onPrimary.
    val backgroundColor = if (selected) selectedColor else AppTheme.colors.surfaceVariant
    // The caller's modifier comes first, then clipping, so the fill and the touch area both follow
    // the small shape.
    Column(
        modifier = modifier
            .clip(AppTheme.shapes.small)
            .background(backgroundColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Text(
            text = label,
            color = contentColor,
            style = AppTheme.typography.bodyMedium,
            fontWeight = FontWeight.Medium
        )
        // A null sub draws only the label; an empty string still adds a second Text and the 2.dp
        // gap.
        if (sub != null) {
            Text(
                text = sub,
                color = contentColor,
                style = AppTheme.typography.labelSmall
            )
        }
    }
}
