/*
 * Builds the shared content list view model for liked animes from four pieces: the repository's
 * per-page liked fetch, the anime id, the store state passed to the overlay extension, and a keep
 * predicate.
 */
package com.quanebex.acg.ui.profile.likes

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Anime
import com.quanebex.acg.data.repository.AnimeRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class LikedAnimesViewModel @Inject constructor(
    repository: AnimeRepository,
    store: InteractionStore,
) : ContentListViewModel<Anime>(
    store = store,
    idOf = Anime::id,
    overlay = { anime, state -> anime.overlay(state) },
    fetch = { page -> repository.getLikedAnimes(page) },
    keep = { it.isLiked == true },
)
