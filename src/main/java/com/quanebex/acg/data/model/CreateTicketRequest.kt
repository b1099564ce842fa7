/*
 * Ticket creation request; a missing images field decodes as an empty list.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateTicketRequest(
    val title: String,
    val content: String,
    val category: String,
    val images: List<String> = emptyList()
)
