package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One episode of an anime; images are paths until the repository puts the CDN domain in front. */
@Serializable
data class AnimeEpisode(
    val id: String = "",
    @SerialName("episode_no") val episodeNo: Int = 0,
    val title: String = "",
    val cover: String? = null,
    val fanart: String? = null,
    val screenshots: List<String> = emptyList(),
) {
    /** The title, or "第N集" when the episode has none. */
    val displayTitle: String get() = title.ifBlank { "第${episodeNo}集" }
}
