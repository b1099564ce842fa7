/*
 * Holds the create-ticket form as Compose state and submits it through TicketRepository. Edits
 * arrive through the on* and image methods. submit validates the form, derives an idempotency key
 * from the trimmed contents, and then calls createTicket in viewModelScope. The key slot is
 * cleared only on success, so a retry after a failure reuses the same key.
 */
package com.quanebex.acg.ui.ticket

import android.net.Uri

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quanebex.acg.data.api.IdempotencyKeyStore
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.repository.TicketRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class CreateTicketViewModel
    @Inject
    constructor(
        private val repository: TicketRepository,
        private val idempotencyKeys: IdempotencyKeyStore,
    ) : ViewModel() {
        // Starts as "OTHER" until onCategory changes it; the value is sent as is and is part of
        // the idempotency key.
        var category by mutableStateOf("OTHER")
            private set
        var title by mutableStateOf("")
            private set
        var content by mutableStateOf("")
            private set
        var submitting by mutableStateOf(false)
            private set
        var error by mutableStateOf<String?>(null)
            private set
        // Exposed as a mutable list; addImages and removeImage are the paths that keep it distinct
        // and capped at MAX_IMAGES.
        val images = mutableStateListOf<Uri>()

        fun onCategory(value: String) {
            category = value
        }

        fun onTitle(value: String) {
            title = value
            error = null
        }

        fun onContent(value: String) {
            content = value
            error = null
        }

        // Example: with 8 images held and three new URIs passed, the first one is added to reach 9
        // and the other two are dropped; URIs already held are always skipped.
        fun addImages(uris: List<Uri>) {
            uris.forEach { uri ->
                if (uri !in images && images.size < MAX_IMAGES) images.add(uri)
            }
        }

        fun removeImage(uri: Uri) {
            images.remove(uri)
        }

        fun submit(onCreated: (String) -> Unit) {
            if (submitting) return
            if (title.isBlank()) {
                error = "请填写标题"
                return
            }
            // An image-only ticket is allowed; its content is replaced by a placeholder inside the
            // launched block.
            if (content.isBlank() && images.isEmpty()) {
                error = "请填写内容或添加图片"
                return
            }
            // Set before launching so that repeated calls during the request return early; both
            // result branches reset it.
            submitting = true
            viewModelScope.launch {
                error = null
                val normalizedContent = content.trim().ifBlank { "[图片]" }
                // Same form contents reuse the same key so a retried submit is not duplicated
                val idempotencyKey =
                    idempotencyKeys.keyFor(
                        IdempotencyKeyStore.SLOT_TICKET_CREATE,
                        listOf(
                            title.trim(),
                            normalizedContent,
                            category,
                            images.joinToString(",") { it.toString() },
                        ).joinToString("\u0000"),
                    )
                repository
                    .createTicket(
                        idempotencyKey,
                        title.trim(),
                        normalizedContent,
                        category,
                        images.toList(),
                    ).onSuccess { ticket ->
                        idempotencyKeys.clear(IdempotencyKeyStore.SLOT_TICKET_CREATE)
                        submitting = false
                        onCreated(ticket.id)
                    }.onFailure {
                        submitting = false
                        error = it.userMessage("提交失败")
                    }
            }
        }

        companion object {
            const val MAX_IMAGES = 9
        }
    }
