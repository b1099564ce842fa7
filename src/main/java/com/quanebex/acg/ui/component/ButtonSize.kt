/*
 * Lists the three button sizes, Small, Medium and Large, as enum constants.
 */
package com.quanebex.acg.ui.component

enum class ButtonSize {
    Small,
    Medium,
    Large
}
