/*
 * Wraps a page-number callback so that calling it sends viewModel to that page.
 */
package com.quanebex.acg.ui.comic

internal class ComicListScreenComicListScreenClosure2x1x10x1(
    private val viewModel: ComicListViewModel,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        viewModel.goToPage(page)
    }
}
