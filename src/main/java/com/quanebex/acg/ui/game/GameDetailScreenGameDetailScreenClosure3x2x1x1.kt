/*
 * Click callback that forwards to the view model's like toggle.
 */
package com.quanebex.acg.ui.game

internal class GameDetailScreenGameDetailScreenClosure3x2x1x1(
    private val viewModel: GameDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleLike()
    }
}
