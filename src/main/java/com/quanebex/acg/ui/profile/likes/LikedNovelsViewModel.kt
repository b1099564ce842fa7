/*
 * Configures the shared content list view model for novels: each page comes from the repository's
 * liked-novels query, items are keyed by novel id, and stored interaction state is overlaid onto
 * each novel.
 */
package com.quanebex.acg.ui.profile.likes

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Novel
import com.quanebex.acg.data.repository.NovelRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import javax.inject.Inject

class LikedNovelsViewModel @Inject constructor(
    repository: NovelRepository,
    store: InteractionStore,
) : ContentListViewModel<Novel>(
    store = store,
    idOf = Novel::id,
    overlay = { novel, state -> novel.overlay(state) },
    fetch = { page -> repository.getLikedNovels(page) },
    keep = { it.isLiked == true },
)
