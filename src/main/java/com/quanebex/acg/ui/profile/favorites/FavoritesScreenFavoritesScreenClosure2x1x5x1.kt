/*
 * A no-argument callback whose every invocation calls loadMore on the favorite novels view model.
 */
package com.quanebex.acg.ui.profile.favorites

internal class FavoritesScreenFavoritesScreenClosure2x1x5x1(
    private val viewModel: FavoriteNovelsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadMore()
    }
}
