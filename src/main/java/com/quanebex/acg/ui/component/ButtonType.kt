package com.quanebex.acg.ui.component

/**
 * Declaration order fixes ordinal values, so reordering changes ordinal-based comparisons.
 */
internal enum class ButtonType {
    Primary,
    Secondary,
    Ghost,
    Danger,
    Text
}
