/*
 * Holds one episode's playback data decoded by kotlinx.serialization, with snake_case keys mapped
 * to properties and defaults filling absent keys.
 */
package com.quanebex.acg.core.model.anime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnimePlayInfo(
    @SerialName("episode_id")
    val episodeId: String,
    val duration: Int = 0,
    val sources: List<VideoSource> = emptyList(),
    @SerialName("sprite_sheet_url")
    val spriteSheetUrl: String = "",
    val encryption: EncryptionInfo? = null,
    @SerialName("watch_position")
    val watchPosition: Int = 0,
    @SerialName("free_preview_seconds")
    val freePreviewSeconds: Int = 0,
    val heatmap: List<Int>? = null
) {
    /**
     * The first entry of sources, so list order decides the default; null when sources is empty.
     */
    val defaultSource: VideoSource?
        get() = sources.firstOrNull()

    /**
     * A watchPosition of 0 counts as no saved resume point.
     */
    val hasResumePosition: Boolean
        get() = watchPosition > 0
}
