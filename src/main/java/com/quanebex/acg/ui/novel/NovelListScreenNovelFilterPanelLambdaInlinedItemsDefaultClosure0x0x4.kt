/*
 * Builds the chip for the category at a given index, marking it selected when its slug equals the
 * slug already held in the current filter.
 */
package com.quanebex.acg.ui.novel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quanebex.acg.data.model.SimpleCategory
import com.quanebex.acg.ui.component.FilterChip

// One category chip; clicking it selects that category's slug in the filter.
class NovelListScreenNovelFilterPanelLambdaInlinedItemsDefaultClosure0x0x4(
    private val items: List<SimpleCategory>,
    private val filter: NovelFilter,
    private val onChange: (NovelFilter) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val category = items[index]
        // The click hands onChange a copy of the filter with categorySlug set to this category's
        // slug.
        FilterChip(category.name, filter.categorySlug == category.slug, { onChange(filter.copy(categorySlug = category.slug)) })
    }
}
