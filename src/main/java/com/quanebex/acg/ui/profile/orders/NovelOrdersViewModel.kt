/*
 * Supplies the paged list of novel orders to the shared list view model. Each order is keyed by
 * its order number, and each page is fetched from the order repository.
 */
package com.quanebex.acg.ui.profile.orders

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.model.OrderDisplay
import com.quanebex.acg.data.repository.OrderRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NovelOrdersViewModel @Inject constructor(
    repo: OrderRepository,
    store: InteractionStore,
) : ContentListViewModel<OrderDisplay>(
    store = store,
    idOf = { it.orderNo },
    // Orders carry no interaction state; items pass through unchanged.
    overlay = { o, _ -> o },
    fetch = { page -> repo.getNovelOrders(page) },
)
