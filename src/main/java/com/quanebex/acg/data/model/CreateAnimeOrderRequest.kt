/*
 * Request body naming an anime by anime_id, with an optional episode_no that defaults to null.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateAnimeOrderRequest(
    @SerialName("anime_id") val animeId: String,
    @SerialName("episode_no") val episodeNo: Int? = null
)
