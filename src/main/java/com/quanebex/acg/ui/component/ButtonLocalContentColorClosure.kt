package com.quanebex.acg.ui.component

import androidx.compose.ui.graphics.Color

// Default value factory for the local content color: unspecified until a button provides one.
internal object ButtonLocalContentColorClosure : () -> Color {
    /**
     * Unspecified lets readers detect that no button has provided a color.
     */
    override fun invoke(): Color = Color.Unspecified
}
