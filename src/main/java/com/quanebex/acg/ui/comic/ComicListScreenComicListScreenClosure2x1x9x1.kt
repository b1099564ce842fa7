/*
 * A no-argument callback that forwards straight to viewModel's loadMore.
 */
package com.quanebex.acg.ui.comic

internal class ComicListScreenComicListScreenClosure2x1x9x1(
    private val viewModel: ComicListViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadMore()
    }
}
