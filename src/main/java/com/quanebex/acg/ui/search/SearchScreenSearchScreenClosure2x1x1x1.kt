/*
 * Forwards each edited query string to the view model's onQueryChange handler.
 */
package com.quanebex.acg.ui.search

internal class SearchScreenSearchScreenClosure2x1x1x1(private val viewModel: SearchViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.onQueryChange(query)
    }
}
