package com.quanebex.acg.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Design System: corner shapes. Screens read the size names: medium is the card corner, large the
 * large card corner, full the pill.
 */
data class AppShapes(
    val screenEdge: RoundedCornerShape,
    val extraSmall: RoundedCornerShape,
    val small: RoundedCornerShape,
    val card: RoundedCornerShape,
    val cardLarge: RoundedCornerShape,
    val bottomSheet: RoundedCornerShape,
    val pill: RoundedCornerShape,
) {
    val medium: RoundedCornerShape get() = card
    val large: RoundedCornerShape get() = cardLarge
    val full: RoundedCornerShape get() = pill
}
