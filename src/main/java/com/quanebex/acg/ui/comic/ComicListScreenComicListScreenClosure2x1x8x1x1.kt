/*
 * Passes each chosen ComicFilter to viewModel, which stores it and reloads the comics with it.
 */
package com.quanebex.acg.ui.comic

internal class ComicListScreenComicListScreenClosure2x1x8x1x1(
    private val viewModel: ComicListViewModel,
) : (ComicFilter) -> Unit {
    override fun invoke(filter: ComicFilter) {
        viewModel.applyFilter(filter)
    }
}
