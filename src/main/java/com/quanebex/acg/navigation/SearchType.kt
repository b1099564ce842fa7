/*
 * Enumerates five serializable search types, so a chosen type can be encoded with
 * kotlinx.serialization.
 */
package com.quanebex.acg.navigation

import kotlinx.serialization.Serializable

@Serializable
enum class SearchType {
    ALL,
    GAME,
    NOVEL,
    COMIC,
    ANIME,
}
