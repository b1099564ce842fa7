/*
 * Forwards a requested page number to the view model's goToPage method.
 */
package com.quanebex.acg.ui.search

internal class SearchScreenSearchScreenClosure3x1x2x1x2x1x1(private val viewModel: SearchViewModel) : (Int) -> Unit {
    override fun invoke(page: Int) {
        viewModel.goToPage(page)
    }
}
