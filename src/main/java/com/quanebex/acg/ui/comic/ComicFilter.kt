/*
 * Immutable comic search criteria; defaults are an empty keyword, null optional filters, ALL
 * completion and LATEST sort, descending.
 */
package com.quanebex.acg.ui.comic

import com.quanebex.acg.data.model.ComicType

data class ComicFilter(
    val keyword: String = "",
    val categorySlug: String? = null,
    val comicType: ComicType? = null,
    val completion: ComicCompletion = ComicCompletion.ALL,
    val is3D: Boolean? = null,
    val isColor: Boolean? = null,
    val sort: ComicSort = ComicSort.LATEST,
    val sortDesc: Boolean = true,
)
