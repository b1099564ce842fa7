/*
 * Draws the chip for items[index] as a SimpleCategory, selected when its slug matches the filter's
 * categorySlug.
 */
package com.quanebex.acg.ui.comic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quanebex.acg.data.model.SimpleCategory
import com.quanebex.acg.ui.component.FilterChip

class ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure0x0x4(
    private val items: List<Any?>,
    private val filter: ComicFilter,
    private val onChange: (ComicFilter) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any item that is not a SimpleCategory throws ClassCastException here.
        val category = items[index] as SimpleCategory
        FilterChip(
            label = category.name,
            selected = filter.categorySlug == category.slug,
            onClick = remember(onChange, filter, category) {
                { onChange(filter.copy(categorySlug = category.slug)) }
            },
        )
    }
}
