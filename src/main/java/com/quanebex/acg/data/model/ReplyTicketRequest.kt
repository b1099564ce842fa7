/*
 * Carries a ticket reply's text and image strings; images defaults to an empty list.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ReplyTicketRequest(
    val content: String,
    val images: List<String> = emptyList()
)
