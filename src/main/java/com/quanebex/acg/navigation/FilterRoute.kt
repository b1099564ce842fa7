/*
 * Defines four argument-free, serializable filter destinations as a sealed Route hierarchy, each a
 * singleton object.
 */
package com.quanebex.acg.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface FilterRoute : Route {
    @Serializable
    data object Anime : FilterRoute
    @Serializable
    data object Comic : FilterRoute
    @Serializable
    data object Game : FilterRoute
    @Serializable
    data object Novel : FilterRoute
}
