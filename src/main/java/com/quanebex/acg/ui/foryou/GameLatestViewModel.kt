/*
 * Lists latest Game items by handing ContentListViewModel a page fetch from
 * HomeRepository.gamesLatest, an id key per item, and the overlay extension for applying
 * interaction state.
 */
package com.quanebex.acg.ui.foryou

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Game
import com.quanebex.acg.data.repository.HomeRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import javax.inject.Inject

/**
 * The repository is not stored as a property; only the fetch lambda captures it, and it is called
 * with each requested page.
 */
class GameLatestViewModel @Inject constructor(
    repository: HomeRepository,
    store: InteractionStore,
) : ContentListViewModel<Game>(
    store = store,
    idOf = { it.id },
    overlay = { game, state -> game.overlay(state) },
    fetch = { page -> repository.gamesLatest(page) },
)
