/*
 * Default spacing scale, available through a static composition local.
 */
package com.quanebex.acg.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * Positional arguments follow AppSpacing's parameter order.
 */
val DefaultSpacing = AppSpacing(
    0.dp,
    2.dp,
    4.dp,
    8.dp,
    12.dp,
    16.dp,
    20.dp,
    24.dp,
    32.dp,
    16.dp,
    16.dp,
)

val LocalAppSpacing = staticCompositionLocalOf { DefaultSpacing }
