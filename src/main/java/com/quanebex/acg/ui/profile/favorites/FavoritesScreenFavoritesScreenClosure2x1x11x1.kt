/*
 * Forwards each page number it receives to the favorite comics view model's goToPage, as an (Int)
 * -> Unit callback.
 */
package com.quanebex.acg.ui.profile.favorites

internal class FavoritesScreenFavoritesScreenClosure2x1x11x1(
    private val viewModel: FavoriteComicsViewModel,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        viewModel.goToPage(page)
    }
}
