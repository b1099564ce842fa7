/*
 * Holds the state of one ticket's detail view: the ticket, its replies, loading and sending flags,
 * an error message and up to MAX_IMAGES attached image URIs. load fetches the detail and then the
 * replies for one public id, dropping results if another id was requested meanwhile. sendReply
 * posts text and images under a key from IdempotencyKeyStore and appends the returned reply, while
 * close replaces the ticket with the repository's result.
 */
package com.quanebex.acg.ui.ticket

import android.net.Uri

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quanebex.acg.data.api.IdempotencyKeyStore
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.model.Ticket
import com.quanebex.acg.data.model.TicketReplyResponse
import com.quanebex.acg.data.repository.TicketRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TicketDetailViewModel @Inject constructor(
    private val repository: TicketRepository,
    private val idempotencyKeys: IdempotencyKeyStore,
) : ViewModel() {

    private val _ticket = MutableStateFlow<Ticket?>(null)
    val ticket: StateFlow<Ticket?> = _ticket.asStateFlow()

    private val _replies = MutableStateFlow<List<TicketReplyResponse>>(emptyList())
    val replies: StateFlow<List<TicketReplyResponse>> = _replies.asStateFlow()

    var loading by mutableStateOf(false)
        private set
    var sending by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
        private set
    val replyImages = mutableStateListOf<Uri>()
    /**
     * Id of the latest load request; set back to null on failure so the same id can be loaded
     * again.
     */
    private var loadedId: String? = null

    /**
     * Adds URIs in order, skipping duplicates and any beyond MAX_IMAGES: with 4 attached and 3 new
     * picked, only the first new one is kept.
     */
    fun addImages(uris: List<Uri>) {
        uris.forEach { uri ->
            if (uri !in replyImages && replyImages.size < MAX_IMAGES) replyImages += uri
        }
    }

    fun removeImage(uri: Uri) {
        replyImages -= uri
    }

    fun load(publicId: String) {
        if (loadedId == publicId) return
        loadedId = publicId
        _ticket.value = null
        _replies.value = emptyList()
        replyImages.clear()
        viewModelScope.launch {
            loading = true; error = null
            runCatching {
                val detail = repository.getTicketDetail(publicId)
                // A later load with another id may run while this one waits; such stale results
                // are discarded.
                if (loadedId != publicId) return@launch
                _ticket.value = detail
                val items = repository.getReplies(publicId).items
                if (loadedId != publicId) return@launch
                _replies.value = items
            }.onFailure {
                if (loadedId != publicId) return@launch
                error = it.userMessage("加载失败"); loadedId = null
            }
            loading = false
        }
    }

    fun sendReply(publicId: String, content: String, onSent: () -> Unit = {}) {
        // Returns early when there is neither text nor an image, or while a send is still running.
        if (content.isBlank() && replyImages.isEmpty() || sending) return
        sending = true
        viewModelScope.launch {
            error = null
            val normalizedContent = content.trim().ifBlank { "[图片]" }
            val slot = IdempotencyKeyStore.replySlot(publicId)
            // The key is requested for this ticket's reply slot together with the trimmed text and
            // the image URIs joined by commas.
            val key = idempotencyKeys.keyFor(slot, "$normalizedContent ${replyImages.joinToString(",")}")
            repository.reply(publicId, key, normalizedContent, replyImages.toList())
                .onSuccess {
                    idempotencyKeys.clear(slot)
                    _replies.value = _replies.value + it
                    replyImages.clear(); onSent()
                }
                .onFailure { error = it.userMessage("发送失败") }
            sending = false
        }
    }

    fun close(publicId: String) { viewModelScope.launch { repository.close(publicId).onSuccess { _ticket.value = it } } }

    companion object { const val MAX_IMAGES = 5 }
}
