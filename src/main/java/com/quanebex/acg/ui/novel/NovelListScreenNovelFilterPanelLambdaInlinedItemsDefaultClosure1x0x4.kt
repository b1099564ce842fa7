package com.quanebex.acg.ui.novel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quanebex.acg.ui.component.FilterChip

// One sort chip; clicking it sets that sort order in the filter.
class NovelListScreenNovelFilterPanelLambdaInlinedItemsDefaultClosure1x0x4(
    private val items: List<NovelSort>,
    private val filter: NovelFilter,
    private val onChange: (NovelFilter) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val sort = items[index]
        // Selection uses equality on NovelSort. Clicking changes only sort, and reselecting the
        // current sort still calls onChange.
        FilterChip(sort.label, filter.sort == sort, { onChange(filter.copy(sort = sort)) })
    }
}
