/*
 * Loads favorited comics page by page from ComicRepository through ContentListViewModel. Each item
 * gets InteractionStore state laid over it, matched by Comic id.
 */
package com.quanebex.acg.ui.profile.favorites

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Comic
import com.quanebex.acg.data.repository.ComicRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * keep uses == true on a nullable flag, so a comic whose isFavorited is null is excluded just like
 * one set to false.
 */
@HiltViewModel
class FavoriteComicsViewModel @Inject constructor(
    repository: ComicRepository,
    store: InteractionStore,
) : ContentListViewModel<Comic>(
    store = store,
    idOf = Comic::id,
    overlay = { item, state -> item.overlay(state) },
    fetch = { page -> repository.getFavoriteComics(page) },
    keep = { it.isFavorited == true },
)
