/*
 * Holds the novel list's search criteria: by default no keyword, any category, all completion
 * states, latest first, descending.
 */
package com.quanebex.acg.ui.novel

data class NovelFilter(
    val keyword: String = "",
    val categorySlug: String? = null,
    val completion: NovelCompletion = NovelCompletion.ALL,
    val sort: NovelSort = NovelSort.LATEST,
    val sortDesc: Boolean = true,
)
