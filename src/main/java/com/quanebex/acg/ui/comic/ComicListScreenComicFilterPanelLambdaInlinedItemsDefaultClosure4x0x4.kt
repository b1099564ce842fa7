/*
 * Draws the comic-type chip at list index i, marked selected when the current filter already holds
 * that type.
 */
package com.quanebex.acg.ui.comic

import com.quanebex.acg.data.model.ComicType
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quanebex.acg.ui.component.FilterChip

class ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure4x0x4(
    private val items: List<ComicType>,
    private val filter: ComicFilter,
    private val onChange: (ComicFilter) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        i: Int,
    ) {
        // i must be a valid index into items, or this lookup throws.
        val c = items[i]
        FilterChip(
            label = c.label,
            selected = filter.comicType == c,
            onClick = remember(onChange, filter, c) {
                ComicListScreenComicFilterPanelClosure5x1x2x1x1(onChange, filter, c)
            },
        )
    }
}
