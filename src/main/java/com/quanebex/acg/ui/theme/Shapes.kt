/*
 * Defines the default corner shapes and publishes them through a static composition local.
 */
package com.quanebex.acg.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * The pill's Int is a percentage of the shorter side, so 50 gives fully rounded ends.
 */
val DefaultShapes = AppShapes(
    screenEdge    = RoundedCornerShape(0.dp),
    extraSmall    = RoundedCornerShape(4.dp),
    small         = RoundedCornerShape(8.dp),
    card          = RoundedCornerShape(12.dp),
    cardLarge     = RoundedCornerShape(14.dp),
    bottomSheet   = RoundedCornerShape(20.dp),
    pill          = RoundedCornerShape(50),
)

val LocalAppShapes = staticCompositionLocalOf { DefaultShapes }
