/*
 * Draws the chip for items[index] as a ComicSort, selected when it equals the filter's sort.
 */
package com.quanebex.acg.ui.comic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quanebex.acg.ui.component.FilterChip

class ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure1x0x4(
    private val items: List<Any?>,
    private val filter: ComicFilter,
    private val onChange: (ComicFilter) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any item that is not a ComicSort throws ClassCastException here.
        val sort = items[index] as ComicSort
        FilterChip(
            label = sort.label,
            selected = filter.sort == sort,
            onClick = remember(onChange, filter, sort) {
                { onChange(filter.copy(sort = sort)) }
            },
        )
    }
}
