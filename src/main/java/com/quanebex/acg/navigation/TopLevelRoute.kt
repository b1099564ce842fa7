/*
 * Serializable top-level destinations, with one singleton object each for home, ticket, membership
 * and profile, all usable as a Route.
 */
package com.quanebex.acg.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface TopLevelRoute : Route {
    @Serializable
    data object Home : TopLevelRoute

    @Serializable
    data object Ticket : TopLevelRoute

    @Serializable
    data object Membership : TopLevelRoute

    @Serializable
    data object Profile : TopLevelRoute
}
