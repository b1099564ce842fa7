/*
 * Draws the chip for items[index] as a ComicCompletion, selected when it equals the filter's
 * completion.
 */
package com.quanebex.acg.ui.comic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quanebex.acg.ui.component.FilterChip

class ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure3x0x4(
    private val items: List<Any?>,
    private val filter: ComicFilter,
    private val onChange: (ComicFilter) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any item that is not a ComicCompletion throws ClassCastException here.
        val completion = items[index] as ComicCompletion
        FilterChip(
            label = completion.label,
            selected = filter.completion == completion,
            onClick = remember(onChange, filter, completion) {
                { onChange(filter.copy(completion = completion)) }
            },
        )
    }
}
