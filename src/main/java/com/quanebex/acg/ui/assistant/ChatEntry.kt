/*
 * One transcript item: role and text, plus optional game cards, ticket id and attached image URIs.
 */
package com.quanebex.acg.ui.assistant

import android.net.Uri
import com.quanebex.acg.data.model.AssistantGameCard

data class ChatEntry(
    val role: String,
    val text: String,
    val cards: List<AssistantGameCard> = emptyList(),
    val ticketPublicId: String? = null,
    val imageUris: List<Uri> = emptyList()
)
