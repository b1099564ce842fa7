/*
 * Serializable ticket destinations: the list, one ticket's detail by its id, and creation with an
 * optional ticket type that defaults to null.
 */
package com.quanebex.acg.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface TicketRoute : Route {
    @Serializable
    data object List : TicketRoute

    @Serializable
    data class Detail(val ticketId: String) : TicketRoute

    @Serializable
    data class Create(val ticketType: String? = null) : TicketRoute
}
