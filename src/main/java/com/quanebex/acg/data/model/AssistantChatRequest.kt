/*
 * Serializable chat request: one message, plus history and images that default to empty lists when
 * omitted.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AssistantChatRequest(
    val message: String,
    val history: List<AssistantMessage> = emptyList(),
    val images: List<AssistantChatImage> = emptyList(),
)
