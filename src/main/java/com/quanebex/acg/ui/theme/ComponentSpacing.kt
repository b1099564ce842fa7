/*
 * Holds fixed dp spacing values grouped into nested objects by component kind, read directly by
 * callers with no state or call order involved.
 */
package com.quanebex.acg.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Component-Specific Spacing
 * 组件级别专用间距
 */
object ComponentSpacing {
    /** Card Component */
    object Card {
        /**
         * The default card padding is 12dp, and paddingLarge adds 4dp to it.
         */
        val padding = 12.dp
        val paddingLarge = 16.dp
        val gap = 8.dp
    }

    /** Button Component */
    object Button {
        // Small
        val paddingHorizontalSmall = 12.dp
        /**
         * Each button size step adds 4dp on both axes: small is 12 by 4, medium 16 by 8, large 20
         * by 12.
         */
        val paddingVerticalSmall = 4.dp
        // Medium
        val paddingHorizontalMedium = 16.dp
        val paddingVerticalMedium = 8.dp
        // Large
        val paddingHorizontalLarge = 20.dp
        val paddingVerticalLarge = 12.dp
    }

    /** Icon-Text Gap */
    object Icon {
        val textSpacing = 8.dp
        val smallTextSpacing = 4.dp
    }

    /** Tag / Badge */
    object Tag {
        /**
         * Tag padding stays below button padding: small is 6 by 2, medium 8 by 4.
         */
        val paddingHorizontalSmall = 6.dp
        val paddingVerticalSmall = 2.dp
        val paddingHorizontalMedium = 8.dp
        val paddingVerticalMedium = 4.dp
    }

    /** List Item */
    object List {
        val itemPaddingHorizontal = 16.dp
        val itemPaddingVertical = 12.dp
    }

    /** Text Field */
    object TextField {
        val paddingHorizontal = 12.dp
        val paddingVertical = 10.dp
    }

    /** Dialog */
    object Dialog {
        val padding = 20.dp
        val titleSpacing = 8.dp
        /**
         * At 24dp this gap is larger than the 20dp dialog padding.
         */
        val contentSpacing = 24.dp
        val buttonSpacing = 8.dp
    }
}
