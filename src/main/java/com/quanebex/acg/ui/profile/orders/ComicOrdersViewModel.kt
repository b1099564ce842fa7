/*
 * Configures the shared content list view model for comic orders, fetching each page from the
 * order repository and identifying items by order number.
 */
package com.quanebex.acg.ui.profile.orders

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.model.OrderDisplay
import com.quanebex.acg.data.repository.OrderRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import javax.inject.Inject

class ComicOrdersViewModel @Inject constructor(
    repo: OrderRepository,
    store: InteractionStore,
) : ContentListViewModel<OrderDisplay>(
    store = store,
    idOf = { it.orderNo },
    overlay = { o, _ -> o },
    fetch = { page -> repo.getComicOrders(page) },
)
