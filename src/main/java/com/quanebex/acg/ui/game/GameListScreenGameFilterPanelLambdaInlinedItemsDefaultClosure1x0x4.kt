/*
 * Composable item content that draws a FilterChip labelled with the GameSort at the given index,
 * selected when it equals filter.sort.
 */
package com.quanebex.acg.ui.game

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quanebex.acg.ui.component.FilterChip

class GameListScreenGameFilterPanelLambdaInlinedItemsDefaultClosure1x0x4(
    private val items: List<GameSort>,
    private val filter: GameFilter,
    private val onChange: (GameFilter) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val sort = items[index]
        // The click puts this sort into a filter copy for onChange; clicking the selected chip
        // again does not clear it.
        FilterChip(
            label = sort.label,
            selected = filter.sort == sort,
            onClick = { onChange(filter.copy(sort = sort)) },
        )
    }
}
