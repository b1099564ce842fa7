/*
 * Immutable bundle of game search and sort criteria; as a data class, copy() derives a changed
 * filter and equals compares two filters field by field.
 */
package com.quanebex.acg.ui.game

data class GameFilter(
    val keyword: String = "",
    val categorySlug: String? = null,
    val region: GameRegion? = null,
    val types: Set<GameType> = emptySet(),
    val isTranslated: Boolean = false,
    val language: GameLanguage? = null,
    val quality: GameQuality? = null,
    val storageSize: GameStorageSize? = null,
    val sort: GameSort = GameSort.LATEST,
    val sortDesc: Boolean = true,
)
