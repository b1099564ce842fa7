/*
 * Forwards each page number it receives to the favorite novels view model's goToPage, as an (Int)
 * -> Unit callback.
 */
package com.quanebex.acg.ui.profile.favorites

internal class FavoritesScreenFavoritesScreenClosure2x1x7x1(
    private val viewModel: FavoriteNovelsViewModel,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        viewModel.goToPage(page)
    }
}
