package com.quanebex.acg.ui.ticket

import com.quanebex.acg.data.interaction.InteractionStore
import com.quanebex.acg.data.model.Ticket
import com.quanebex.acg.data.repository.TicketRepository
import com.quanebex.acg.ui.content.ContentListViewModel
import javax.inject.Inject

/**
 * Tickets are keyed by id, and overlay ignores the interaction state, so each fetched ticket is
 * passed through unchanged.
 */
class TicketListViewModel @Inject constructor(
    repository: TicketRepository,
    store: InteractionStore,
) : ContentListViewModel<Ticket>(
    store = store,
    idOf = { it.id },
    overlay = { ticket, _ -> ticket },
    fetch = { page -> repository.getMyTickets(page) },
)
