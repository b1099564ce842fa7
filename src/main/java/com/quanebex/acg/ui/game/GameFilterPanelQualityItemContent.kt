/*
 * Draws one quality chip in a lazy list. The chip is selected when the filter's quality equals it.
 * A click reports a copied filter through onChange.
 */
package com.quanebex.acg.ui.game

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quanebex.acg.ui.component.FilterChip

internal class GameFilterPanelQualityItemContent(
    private val items: List<GameQuality>,
    private val filter: GameFilter,
    private val onChange: (GameFilter) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val q: GameQuality = items[index]
        FilterChip(
            label = q.label,
            selected = filter.quality == q,
            onClick = remember(onChange, filter, q) { { onChange(filter.copy(quality = if (filter.quality == q) null else q)) } },
        )
    }
}
