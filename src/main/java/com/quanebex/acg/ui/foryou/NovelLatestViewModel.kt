/*
 * Lists latest Novel items by handing ContentListViewModel a page fetch from
 * HomeRepository.novelsLatest, an id key per item, and the overlay extension for applying
 * interaction state.
 */
package com.quanebex.acg.ui.foryou

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Novel
import com.quanebex.acg.data.repository.HomeRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import javax.inject.Inject

/**
 * This matches NovelHotViewModel except that the fetch lambda calls novelsLatest; the repository
 * lives on only inside that lambda.
 */
class NovelLatestViewModel @Inject constructor(
    repository: HomeRepository,
    store: InteractionStore,
) : ContentListViewModel<Novel>(
    store = store,
    idOf = { it.id },
    overlay = { novel, state -> novel.overlay(state) },
    fetch = { page -> repository.novelsLatest(page) },
)
