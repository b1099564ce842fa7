/*
 * Takes a comment id and passes it unchanged to the comments view model's like.
 */
package com.quanebex.acg.ui.game

import com.quanebex.acg.ui.comment.CommentsViewModel

internal class GameDetailScreenGameDetailScreenClosure5x1x4x1x5(
    private val viewModel: CommentsViewModel,
) : (String) -> Unit {
    override fun invoke(id: String) {
        viewModel.like(id)
    }
}
