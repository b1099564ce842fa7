/*
 * Groups background, content and border colors into one internal value type.
 */
package com.quanebex.acg.ui.component

import androidx.compose.ui.graphics.Color

internal data class ButtonColors(
    val background: Color,
    val content: Color,
    val border: Color
)
