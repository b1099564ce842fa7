/*
 * Builds the chip for the completion state at a given index, marked selected when it equals the
 * filter's current completion.
 */
package com.quanebex.acg.ui.novel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quanebex.acg.ui.component.FilterChip

// One completion chip; clicking it sets that completion state in the filter.
class NovelListScreenNovelFilterPanelLambdaInlinedItemsDefaultClosure3x0x4(
    private val items: List<NovelCompletion>,
    private val filter: NovelFilter,
    private val onChange: (NovelFilter) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val completion = items[index]
        // The click hands onChange a filter copy whose completion is this item.
        FilterChip(completion.label, filter.completion == completion, { onChange(filter.copy(completion = completion)) })
    }
}
