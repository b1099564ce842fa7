/*
 * Composable item content that draws a FilterChip labelled with the GameRegion at the given index,
 * selected when it equals filter.region.
 */
package com.quanebex.acg.ui.game

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quanebex.acg.ui.component.FilterChip

class GameListScreenGameFilterPanelLambdaInlinedItemsDefaultClosure3x0x4(
    private val items: List<GameRegion>,
    private val filter: GameFilter,
    private val onChange: (GameFilter) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val region = items[index]
        // The click puts this region into a filter copy for onChange; clicking the selected chip
        // again keeps the same region rather than clearing it.
        FilterChip(
            label = region.label,
            selected = filter.region == region,
            onClick = { onChange(filter.copy(region = region)) },
        )
    }
}
