/*
 * A no-argument callback that clears the saved search history through viewModel.
 */
package com.quanebex.acg.ui.comic

internal class ComicListScreenComicListScreenClosure2x1x7x1(
    private val viewModel: ComicListViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearHistory()
    }
}
