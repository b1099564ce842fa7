package com.quanebex.acg.ui.game

import androidx.compose.runtime.State
import com.quanebex.acg.ui.comment.CommentsViewModel
import kotlinx.coroutines.CoroutineScope

internal class GameDetailScreenGameDetailScreenClosure5x1x3x1(
    private val commentsViewModel: CommentsViewModel,
    private val reachedEnd: State<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The flag is read when the block runs, so if it is false at that moment, nothing loads and
     * nothing retries here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Load the next page of comments once the list is scrolled to its end
        if (reachedEnd.value) {
            commentsViewModel.loadMore()
        }
    }
}
