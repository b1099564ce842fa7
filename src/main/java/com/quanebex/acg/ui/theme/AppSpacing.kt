package com.quanebex.acg.ui.theme

import androidx.compose.ui.unit.Dp

/**
 * Design System: spacing scale, from none to xxxl, then the screen edge and section gaps.
 */
data class AppSpacing(
    val none: Dp,
    val xxs: Dp,
    val xs: Dp,
    val sm: Dp,
    val md: Dp,
    val lg: Dp,
    val xl: Dp,
    val xxl: Dp,
    val xxxl: Dp,
    val screenPadding: Dp,
    val sectionGap: Dp,
)
