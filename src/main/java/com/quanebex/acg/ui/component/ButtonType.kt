/*
 * Lists five button style variants, and declaration order sets each constant's ordinal.
 */
package com.quanebex.acg.ui.component

enum class ButtonType {
    Primary,
    Secondary,
    Ghost,
    Danger,
    Text
}
