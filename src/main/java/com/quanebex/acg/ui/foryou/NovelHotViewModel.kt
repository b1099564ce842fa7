/*
 * Lists hot Novel items by handing ContentListViewModel a page fetch from
 * HomeRepository.novelsHot, an id key per item, and the overlay extension for applying interaction
 * state.
 */
package com.quanebex.acg.ui.foryou

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.interaction.overlay
import com.quanebex.acg.data.model.Novel
import com.quanebex.acg.data.repository.HomeRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import javax.inject.Inject

/**
 * The repository is not stored as a property; only the fetch lambda captures it, and it is called
 * with each requested page.
 */
class NovelHotViewModel @Inject constructor(
    repository: HomeRepository,
    store: InteractionStore,
) : ContentListViewModel<Novel>(
    store = store,
    idOf = { it.id },
    overlay = { novel, state -> novel.overlay(state) },
    fetch = { page -> repository.novelsHot(page) },
)
