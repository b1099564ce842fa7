/*
 * An upgrade example: a title plus its calculation as an ordered list of lines.
 */
package com.quanebex.acg.ui.help

internal data class UpgradeExample(
    val title: String,
    val calculation: List<String>
)
