/*
 * Serializable payload holding a game id and a version id, serialized under the names game_id and
 * version_id.
 */
package com.quanebex.acg.core.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateGameOrderRequest(
    @SerialName("game_id")
    val gameId: String,
    @SerialName("version_id")
    val versionId: String,
)
