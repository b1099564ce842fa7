/*
 * Sets up the shared paged content list for the latest comics, with items from HomeRepository and
 * interaction state from InteractionStore.
 */
package com.quanebex.acg.ui.foryou

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Comic
import com.quanebex.acg.data.repository.HomeRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Each Comic is keyed by its id, every requested page goes unchanged to comicsLatest, and the
 * overlay extension combines a Comic with a state.
 */
@HiltViewModel
class ComicLatestViewModel @Inject constructor(
    repository: HomeRepository,
    store: InteractionStore,
) : ContentListViewModel<Comic>(
    store = store,
    idOf = { it.id },
    overlay = { comic, state -> comic.overlay(state) },
    fetch = { page -> repository.comicsLatest(page) },
)
