/*
 * Forwards each page number it receives to the favorite animes view model's goToPage, as an (Int)
 * -> Unit callback.
 */
package com.quanebex.acg.ui.profile.favorites

internal class FavoritesScreenFavoritesScreenClosure2x1x15x1(
    private val viewModel: FavoriteAnimesViewModel,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        viewModel.goToPage(page)
    }
}
