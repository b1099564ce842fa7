/*
 * Builds the shared content list view model for liked comics from four pieces: the repository's
 * per-page liked fetch, the comic id, the store state passed to the overlay extension, and a keep
 * predicate.
 */
package com.quanebex.acg.ui.profile.likes

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Comic
import com.quanebex.acg.data.repository.ComicRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class LikedComicsViewModel @Inject constructor(
    repository: ComicRepository,
    store: InteractionStore,
) : ContentListViewModel<Comic>(
    store = store,
    idOf = Comic::id,
    overlay = { comic, state -> comic.overlay(state) },
    fetch = { page -> repository.getLikedComics(page) },
    keep = { it.isLiked == true },
)
