package com.quanebex.acg.ui.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Placeholder marks for the sign-in buttons (the brand art is not in the tree): one solid shape
 * each, a blue disc for Google and an orange square for Microsoft.
 */
internal fun createGoogleIcon(): ImageVector = ImageVector.Builder("Google", 24.dp, 24.dp, 24f, 24f)
    .path(fill = SolidColor(Color(0xFF4285F4))) {
        // Two half-circle arcs of radius 10, from (12,2) down to (12,22) and back, form a full
        // disc centred in the 24-unit viewport.
        moveTo(12f, 2f)
        arcToRelative(10f, 10f, 0f, true, true, 0f, 20f)
        arcToRelative(10f, 10f, 0f, true, true, 0f, -20f)
        close()
    }
    .build()

internal fun createMicrosoftIcon(): ImageVector = ImageVector.Builder("Microsoft", 24.dp, 24.dp, 24f, 24f)
    .path(fill = SolidColor(Color(0xFFF25022))) {
        // An 18-unit square from 3 to 21 on both axes, leaving a 3-unit margin inside the 24-unit
        // viewport.
        moveTo(3f, 3f)
        horizontalLineTo(21f)
        verticalLineTo(21f)
        horizontalLineTo(3f)
        close()
    }
    .build()
