/*
 * Callback that reports a copy of the captured filter with comicType set to the captured type.
 */
package com.quanebex.acg.ui.comic

import com.quanebex.acg.data.model.ComicType

internal class ComicListScreenComicFilterPanelClosure5x1x2x1x1(
    private val onChange: (ComicFilter) -> Unit,
    private val filter: ComicFilter,
    private val type: ComicType,
) : () -> Unit {
    override fun invoke() = onChange(filter.copy(comicType = type))
}
