/*
 * Starts a search on the held view model each time it is invoked.
 */
package com.quanebex.acg.ui.search

internal class SearchScreenSearchScreenClosure2x1x2x1(private val viewModel: SearchViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.search()
    }
}
