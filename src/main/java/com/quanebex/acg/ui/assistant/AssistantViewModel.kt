/*
 * Holds the assistant chat state for Compose: the transcript, images queued for the next message,
 * the input text and busy/error flags. send appends the user's entry optimistically and clears the
 * inputs. A coroutine then uploads each queued image before calling chat with a random id, the
 * prior last twelve entries and the uploaded images. A reply becomes a model entry, while any
 * failure goes through restore. sending blocks overlapping sends until either outcome clears it.
 */
package com.quanebex.acg.ui.assistant

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.model.AssistantChatImage
import com.quanebex.acg.data.model.AssistantMessage
import com.quanebex.acg.data.repository.AssistantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AssistantViewModel @Inject constructor(
    private val repository: AssistantRepository
) : ViewModel() {
    companion object {
        private const val MAX_HISTORY = 12
        private const val MAX_IMAGES = 5
    }

    val messages = mutableStateListOf<ChatEntry>()
    val pendingImages = mutableStateListOf<Uri>()
    var input by mutableStateOf("")
        private set
    var sending by mutableStateOf(false)
        private set
    var uploading by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
        private set

    fun onInput(value: String) { input = value }
    fun clearError() { error = null }

    fun addImages(uris: List<Uri>) {
        // Duplicates are skipped and anything beyond five is dropped silently; with three queued
        // and four passed, only the first two new ones are added.
        uris.forEach { uri ->
            if (uri !in pendingImages && pendingImages.size < MAX_IMAGES) {
                pendingImages += uri
            }
        }
    }

    fun removeImage(uri: Uri) {
        pendingImages.remove(uri)
    }

    fun sendQuick(question: String) {
        if (sending) return
        input = question
        send()
    }

    fun send() {
        val text = input.trim()
        // Precedence makes this (empty text and no images) or sending, so an image-only message
        // still goes through.
        if (text.isEmpty() && pendingImages.isEmpty() || sending) return
        val history = messages.map { AssistantMessage(role = it.role, text = it.text) }.takeLast(MAX_HISTORY)
        val images = pendingImages.toList()
        // An image-only message sends a placeholder prompt, while the stored entry keeps the empty
        // text.
        val promptText = text.ifEmpty { "[图片]" }
        messages += ChatEntry(role = "user", text = text, imageUris = images)
        input = ""
        pendingImages.clear()
        error = null
        sending = true
        viewModelScope.launch {
            uploading = images.isNotEmpty()
            val uploaded = mutableListOf<AssistantChatImage>()
            // A null upload result is skipped; the first failure restores state and ends the
            // coroutine, so chat is never called.
            images.forEach { uri ->
                repository.uploadImage(uri).fold(
                    onSuccess = { if (it != null) uploaded += it },
                    onFailure = {
                        restore(text, images, it.userMessage("图片上传失败，请重试"))
                        return@launch
                    }
                )
            }
            uploading = false
            repository.chat(UUID.randomUUID().toString(), promptText, history, uploaded).fold(
                onSuccess = {
                    messages += ChatEntry(
                        role = "model",
                        text = it.reply,
                        cards = it.gameCards,
                        ticketPublicId = it.ticketPublicId
                    )
                    sending = false
                },
                onFailure = { restore(text, images, it.userMessage("发送失败，请重试")) }
            )
        }
    }

    // Undoes the optimistic user message and puts the text and images back for another try.
    private fun restore(text: String, images: List<Uri>, message: String) {
        // Removes the last entry, which is the optimistic user message because no reply was
        // appended.
        messages.removeAt(messages.lastIndex)
        input = text
        pendingImages.addAll(images)
        error = message
        sending = false
        uploading = false
    }
}
