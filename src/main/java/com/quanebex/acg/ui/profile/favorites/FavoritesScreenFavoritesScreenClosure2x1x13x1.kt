/*
 * A no-argument callback whose every invocation calls loadMore on the favorite animes view model.
 */
package com.quanebex.acg.ui.profile.favorites

internal class FavoritesScreenFavoritesScreenClosure2x1x13x1(
    private val viewModel: FavoriteAnimesViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadMore()
    }
}
