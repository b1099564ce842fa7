/*
 * Serializable order body naming a game and its version under snake_case JSON keys.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateGameOrderRequest(
    @SerialName("game_id")
    val gameId: String,
    @SerialName("version_id")
    val versionId: String
)
