/*
 * Sets up the shared paged content list for hot games, with items from HomeRepository and
 * interaction state from InteractionStore.
 */
package com.quanebex.acg.ui.foryou

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Game
import com.quanebex.acg.data.repository.HomeRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Each Game is keyed by its id, every requested page goes unchanged to gamesHot, and the overlay
 * extension combines a Game with a state.
 */
@HiltViewModel
class GameHotViewModel @Inject constructor(
    repository: HomeRepository,
    store: InteractionStore,
) : ContentListViewModel<Game>(
    store = store,
    idOf = { it.id },
    overlay = { game, state -> game.overlay(state) },
    fetch = { page -> repository.gamesHot(page) },
)
