/*
 * Builds the shared content list view model for liked games from four pieces: the repository's
 * per-page liked fetch, the game id, the store state passed to the overlay extension, and a keep
 * predicate.
 */
package com.quanebex.acg.ui.profile.likes

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Game
import com.quanebex.acg.data.repository.GameRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class LikedGamesViewModel @Inject constructor(
    repository: GameRepository,
    store: InteractionStore,
) : ContentListViewModel<Game>(
    store = store,
    idOf = Game::id,
    overlay = { game, state -> game.overlay(state) },
    fetch = { page -> repository.getLikedGames(page) },
    keep = { it.isLiked == true },
)
