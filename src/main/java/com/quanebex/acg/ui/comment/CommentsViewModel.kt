/*
 * Holds the comment list for one content item and comment type, loading it page by page, posting
 * new comments and toggling likes. load must run first, because it records the type and target
 * that the other methods read, and they return without effect while either is null. Each page load
 * raises a request counter, so only the newest response updates the list, page and flags. A
 * successful post reloads from page one, while a like patches the matching comment in place.
 */
package com.quanebex.acg.ui.comment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.model.CommentThread
import com.quanebex.acg.data.model.CommentType
import com.quanebex.acg.data.repository.CommentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CommentsViewModel @Inject constructor(
    private val repository: CommentRepository,
) : ViewModel() {
    private val _comments = MutableStateFlow<List<CommentThread>>(emptyList())
    val comments: StateFlow<List<CommentThread>> = _comments.asStateFlow()
    var hasNext by mutableStateOf(false)
        private set
    var loading by mutableStateOf(false)
        private set
    var posting by mutableStateOf(false)
        private set

    private var contentId: String? = null
    private var type: CommentType? = null
    private var page = 1
    private var pageRequest = 0

    fun load(type: CommentType, contentId: String) {
        // Repeated calls with the same target and type keep the current list instead of fetching
        // it again.
        if (this.contentId == contentId && this.type == type) return
        this.type = type
        this.contentId = contentId
        loadPage(reset = true)
    }

    fun loadMore() {
        if (!loading && hasNext) loadPage(reset = false)
    }

    private fun loadPage(reset: Boolean) {
        val currentType = type ?: return
        val currentTarget = contentId ?: return
        // Each launched load is tagged with this counter. If a reset starts while a loadMore is
        // still running, the older result is discarded.
        val request = ++pageRequest
        viewModelScope.launch {
            loading = true
            // For example, after page 3 has loaded, loadMore asks for page 4, while a reset always
            // asks for page 1.
            val nextPage = if (reset) 1 else page + 1
            runCatching {
                repository.getComments(currentType, currentTarget, nextPage)
            }.onSuccess { result ->
                // A response superseded by a newer request is dropped.
                if (request != pageRequest) return@onSuccess
                page = result.page
                hasNext = result.hasNext
                // A reset replaces the list. Otherwise the new page is appended, so the loaded
                // pages stay in order.
                _comments.value = if (reset) result.items else _comments.value + result.items
            }
            // A failed fetch leaves the page and the list unchanged. Only the latest request
            // clears loading, so an older load cannot clear the flag while a newer one runs.
            if (request == pageRequest) loading = false
        }
    }

    fun post(content: String, parentId: String?, onDone: () -> Unit) {
        val currentType = type ?: return
        val currentTarget = contentId ?: return
        // While a post is in flight, the posting flag rejects a second submission.
        if (content.isBlank() || posting) return
        viewModelScope.launch {
            posting = true
            repository.post(currentType, currentTarget, content.trim(), parentId)
                .onSuccess {
                    // onDone runs once the reload is launched, not once it finishes.
                    loadPage(reset = true)
                    onDone()
                }
            posting = false
        }
    }

    fun like(commentId: String) {
        val currentType = type ?: return
        viewModelScope.launch {
            // The liked flag and count come from the repository result rather than a local flip.
            repository.toggleLike(currentType, commentId).onSuccess { (liked, count) ->
                // Update the liked comment wherever it sits: as a thread root or among its replies.
                _comments.value = _comments.value.map { thread ->
                    if (thread.comment.id == commentId) {
                        thread.copy(comment = thread.comment.copy(isLiked = liked, likeCount = count))
                    } else if (thread.replies.any { it.id == commentId }) {
                        thread.copy(replies = thread.replies.map { reply ->
                            if (reply.id == commentId) reply.copy(isLiked = liked, likeCount = count) else reply
                        })
                    } else {
                        thread
                    }
                }
            }
        }
    }
}
