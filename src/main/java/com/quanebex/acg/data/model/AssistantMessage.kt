/*
 * Serializable chat message pairing a speaker role with its text.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AssistantMessage(
    val role: String,
    val text: String,
)
