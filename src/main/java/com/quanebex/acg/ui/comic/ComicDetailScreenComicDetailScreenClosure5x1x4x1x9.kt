/*
 * Bound one-argument function reference that passes a comment id to like on the captured comments
 * view model.
 */
package com.quanebex.acg.ui.comic

import com.quanebex.acg.ui.comment.CommentsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ComicDetailScreenComicDetailScreenClosure5x1x4x1x9(
    viewModel: CommentsViewModel,
) : (String) -> Any?, FunctionReferenceImpl(
    1,
    viewModel,
    CommentsViewModel::class.java,
    "like",
    "like(Ljava/lang/String;)V",
    0,
) {
    /**
     * The arity 1 given to the superclass matches this single String parameter.
     */
    override fun invoke(commentId: String) {
        (receiver as CommentsViewModel).like(commentId)
    }
}
