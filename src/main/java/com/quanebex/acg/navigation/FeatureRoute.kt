/*
 * Defines serializable feature destinations as a sealed Route hierarchy; Search and Help carry
 * arguments.
 */
package com.quanebex.acg.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface FeatureRoute: Route {
    @Serializable
    data object Assistant: FeatureRoute
    @Serializable
    data class Search(val query: String? = null,val searchType: SearchType? = null) : FeatureRoute
    @Serializable
    data class Help(val helpType: String): FeatureRoute
}
