/*
 * Serializable current, previous and next episodes, each defaulting to null when absent.
 */
package com.quanebex.acg.core.model.anime

import kotlinx.serialization.Serializable

@Serializable
data class EpisodeNavigation(
    val current: AnimeEpisode? = null,
    val prev: AnimeEpisode? = null,
    val next: AnimeEpisode? = null,
)
