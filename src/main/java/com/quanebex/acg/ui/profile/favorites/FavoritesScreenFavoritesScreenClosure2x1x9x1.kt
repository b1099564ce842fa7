/*
 * A no-argument callback whose every invocation calls loadMore on the favorite comics view model.
 */
package com.quanebex.acg.ui.profile.favorites

internal class FavoritesScreenFavoritesScreenClosure2x1x9x1(
    private val viewModel: FavoriteComicsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadMore()
    }
}
