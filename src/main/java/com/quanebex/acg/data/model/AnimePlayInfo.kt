/*
 * Holds one episode's playback data decoded by kotlinx.serialization from snake_case keys; every
 * field has a default, so absent keys decode without error.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnimePlayInfo(
    @SerialName("episode_id") val episodeId: String = "",
    @SerialName("sources") val sources: List<VideoSource> = emptyList(),
    @SerialName("duration") val duration: Int = 0,
    @SerialName("sprite_sheet_url") val spriteSheetUrl: String = "",
    @SerialName("encryption") val encryption: EncryptionInfo? = null,
    @SerialName("watch_position") val watchPosition: Int = 0,
) {
    /**
     * Takes the first source in list order, and is null when sources is empty.
     */
    val defaultSource: VideoSource?
        get() = sources.firstOrNull()
}
