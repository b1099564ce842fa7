/*
 * Holds the decoded home payload: hot and latest lists for games, novels, comics and animes under
 * snake_case JSON keys, plus error strings.
 */
package com.quanebex.acg.data.api

import com.quanebex.acg.data.model.Anime
import com.quanebex.acg.data.model.Comic
import com.quanebex.acg.data.model.Game
import com.quanebex.acg.data.model.Novel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let a missing key decode as null or as an empty errors list, so callers must null-check
 * each section on its own, since sections and errors can both be filled.
 */
@Serializable
data class HomeResponse(
    @SerialName("games_hot") val gamesHot: ListResponse<Game>? = null,
    @SerialName("games_latest") val gamesLatest: ListResponse<Game>? = null,
    @SerialName("novels_hot") val novelsHot: ListResponse<Novel>? = null,
    @SerialName("novels_latest") val novelsLatest: ListResponse<Novel>? = null,
    @SerialName("comics_hot") val comicsHot: ListResponse<Comic>? = null,
    @SerialName("comics_latest") val comicsLatest: ListResponse<Comic>? = null,
    @SerialName("animes_hot") val animesHot: ListResponse<Anime>? = null,
    @SerialName("animes_latest") val animesLatest: ListResponse<Anime>? = null,
    val errors: List<String> = emptyList(),
)
