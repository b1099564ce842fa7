/*
 * Loads favorited novels page by page from NovelRepository through ContentListViewModel. Each item
 * gets InteractionStore state laid over it, matched by Novel id.
 */
package com.quanebex.acg.ui.profile.favorites

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Novel
import com.quanebex.acg.data.repository.NovelRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * keep compares the nullable isFavorited with true, so novels whose flag is missing or false are
 * filtered out.
 */
@HiltViewModel
class FavoriteNovelsViewModel @Inject constructor(
    repository: NovelRepository,
    store: InteractionStore,
) : ContentListViewModel<Novel>(
    store = store,
    idOf = Novel::id,
    overlay = { item, state -> item.overlay(state) },
    fetch = { page -> repository.getFavoriteNovels(page) },
    keep = { it.isFavorited == true },
)
