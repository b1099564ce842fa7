/*
 * Serializable page of a game version's file listing; each field has a default, so any absent JSON
 * key becomes empty, null, false or zero.
 */
package com.quanebex.acg.core.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameVersionFilesList(
    @SerialName("files")
    val files: List<GameVersionFile> = emptyList(),
    @SerialName("directories")
    val directories: List<String>? = null,
    @SerialName("is_truncated")
    val isTruncated: Boolean = false,
    @SerialName("next_marker")
    val nextMarker: String? = null,
    @SerialName("total_count")
    val totalCount: Int = 0
)
