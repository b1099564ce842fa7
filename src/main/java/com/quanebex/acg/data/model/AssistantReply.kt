/*
 * Decoded assistant response whose missing fields fall back to an empty reply, a null ticket id
 * and no game cards, with snake_case keys mapped.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssistantReply(
    val reply: String = "",
    @SerialName("ticket_public_id") val ticketPublicId: String? = null,
    @SerialName("game_cards") val gameCards: List<AssistantGameCard> = emptyList(),
)
