/*
 * Loads favorited games page by page from GameRepository through ContentListViewModel. Each item
 * gets InteractionStore state laid over it, matched by Game id.
 */
package com.quanebex.acg.ui.profile.favorites

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Game
import com.quanebex.acg.data.repository.GameRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * keep accepts only an isFavorited that is exactly true, so a game whose flag is null or false is
 * dropped.
 */
@HiltViewModel
class FavoriteGamesViewModel @Inject constructor(
    repository: GameRepository,
    store: InteractionStore,
) : ContentListViewModel<Game>(
    store = store,
    idOf = Game::id,
    overlay = { item, state -> item.overlay(state) },
    fetch = { page -> repository.getFavoriteGames(page) },
    keep = { it.isFavorited == true },
)
