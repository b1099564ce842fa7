/*
 * Holds a decoded listing of files and directory names, with fields for continuing a truncated
 * listing.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from the JSON decode as empty, zero, false or null.
 */
@Serializable
data class GameVersionFilesList(
    val files: List<GameVersionFile> = emptyList(),
    val directories: List<String> = emptyList(),
    @SerialName("total_count") val totalCount: Int = 0,
    @SerialName("is_truncated") val isTruncated: Boolean = false,
    @SerialName("next_marker") val nextMarker: String? = null
)
