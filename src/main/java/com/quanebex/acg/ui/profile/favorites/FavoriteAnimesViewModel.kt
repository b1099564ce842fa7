/*
 * Loads favorited animes page by page from AnimeRepository through ContentListViewModel. Each item
 * gets InteractionStore state laid over it, matched by Anime id.
 */
package com.quanebex.acg.ui.profile.favorites

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Anime
import com.quanebex.acg.data.repository.AnimeRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * keep treats null the same as false, so an anime whose isFavorited is unknown is left out.
 */
@HiltViewModel
class FavoriteAnimesViewModel @Inject constructor(
    repository: AnimeRepository,
    store: InteractionStore,
) : ContentListViewModel<Anime>(
    store = store,
    idOf = Anime::id,
    overlay = { item, state -> item.overlay(state) },
    fetch = { page -> repository.getFavoriteAnimes(page) },
    keep = { it.isFavorited == true },
)
