/*
 * A no-argument callback whose every invocation calls loadMore on the favorite games view model.
 */
package com.quanebex.acg.ui.profile.favorites

internal class FavoritesScreenFavoritesScreenClosure2x1x1x1(
    private val viewModel: FavoriteGamesViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadMore()
    }
}
