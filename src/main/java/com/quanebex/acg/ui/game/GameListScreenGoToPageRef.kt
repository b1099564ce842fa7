/*
 * A callable object that passes a page number unchanged to the view model's goToPage.
 */
package com.quanebex.acg.ui.game

private class GameListScreenGoToPageRef(
    @JvmField val viewModel: GameListViewModel,
) : (Int) -> Unit {
    override fun invoke(page: Int) = viewModel.goToPage(page)
}
