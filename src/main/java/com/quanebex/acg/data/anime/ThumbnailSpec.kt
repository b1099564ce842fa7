/*
 * Holds the thumbnail grid, the size of one cell, the frame timing and the absolute URL template.
 */
package com.quanebex.acg.data.anime

internal data class ThumbnailSpec(
    val mediaTemplate: String,
    val startNumber: Int,
    val cols: Int,
    val rows: Int,
    val frameWidth: Int,
    val frameHeight: Int,
    val frameDurationSec: Double,
)
