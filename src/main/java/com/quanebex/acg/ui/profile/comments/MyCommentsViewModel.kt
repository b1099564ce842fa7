/*
 * Pages the user's own game comment threads through the ContentListViewModel base, keyed by
 * comment id and fetched with getMyGameComments. overlay returns each thread unchanged. Reply and
 * like call CommentRepository and, on success, call refresh.
 */
package com.quanebex.acg.ui.profile.comments

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.model.CommentThread
import com.quanebex.acg.data.model.CommentType
import com.quanebex.acg.data.repository.CommentRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 我发表的游戏评论，按页加载。
 */
@HiltViewModel
class MyCommentsViewModel @Inject constructor(
    private val repo: CommentRepository,
    store: InteractionStore
) : ContentListViewModel<CommentThread>(
    store = store,
    idOf = { it.comment.id },
    overlay = { thread, _ -> thread },
    fetch = { repo.getMyGameComments(it) }
) {
    // True while a reply is in flight; reply returns early while it is set, which blocks a second
    // post from starting.
    var posting by mutableStateOf(false)
        private set

    fun reply(gameId: String, content: String, parentId: String, onDone: () -> Unit) {
        if (content.isBlank() || posting) return
        viewModelScope.launch {
            posting = true
            repo.post(CommentType.GAME, gameId, content.trim(), parentId)
                .onSuccess {
                    refresh()
                    onDone()
                }
            // Runs whether post succeeded or failed, so a failed reply still clears posting, while
            // onDone fires only on success.
            posting = false
        }
    }

    fun like(commentId: String) {
        viewModelScope.launch {
            repo.toggleLike(CommentType.GAME, commentId)
                .onSuccess { refresh() }
        }
    }
}
