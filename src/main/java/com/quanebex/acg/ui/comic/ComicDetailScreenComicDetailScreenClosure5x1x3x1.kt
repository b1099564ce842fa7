package com.quanebex.acg.ui.comic

import androidx.compose.runtime.State
import com.quanebex.acg.ui.comment.CommentsViewModel
import kotlinx.coroutines.CoroutineScope

// Loads the next page of comments once the list has been scrolled to its end.
internal class ComicDetailScreenComicDetailScreenClosure5x1x3x1(
    private val commentsViewModel: CommentsViewModel,
    private val reachedEnd: State<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reads the state at run time, so a false value loads nothing and the coroutine simply
        // ends.
        if (reachedEnd.value) {
            commentsViewModel.loadMore()
        }
    }
}
