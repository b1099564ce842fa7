/*
 * Sets up the shared paged content list for the latest anime, with items from HomeRepository and
 * interaction state from InteractionStore.
 */
package com.quanebex.acg.ui.foryou

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Anime
import com.quanebex.acg.data.repository.HomeRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Each Anime is keyed by its id, every requested page goes unchanged to animesLatest, and the
 * overlay extension combines an Anime with a state.
 */
@HiltViewModel
class AnimeLatestViewModel @Inject constructor(
    repository: HomeRepository,
    store: InteractionStore,
) : ContentListViewModel<Anime>(
    store = store,
    idOf = { it.id },
    overlay = { anime, state -> anime.overlay(state) },
    fetch = { page -> repository.animesLatest(page) },
)
