/*
 * Anime list query settings; defaults mean no filter, LATEST sort, descending.
 */
package com.quanebex.acg.ui.anime

data class AnimeFilter(
    val keyword: String = "",
    val categorySlug: String? = null,
    val isCompleted: Boolean? = null,
    val year: Int? = null,
    val sort: AnimeSort = AnimeSort.LATEST,
    val sortDesc: Boolean = true,
)
