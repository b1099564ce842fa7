/*
 * Draws one game-type chip in a lazy list. The chip is selected when the filter's types contain
 * it. Unlike the single-choice chips, it allows several types at once, and each click reports a
 * copied filter through onChange.
 */
package com.quanebex.acg.ui.game

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quanebex.acg.ui.component.FilterChip

internal class GameFilterPanelTypeItemContent(
    private val items: List<GameType>,
    private val filter: GameFilter,
    private val onChange: (GameFilter) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val t: GameType = items[index]
        FilterChip(
            label = t.label,
            selected = filter.types.contains(t),
            onClick = remember(onChange, filter, t) {
                {
                    // This toggles membership. A selected type is removed from types and an
                    // unselected one is added, so clicking twice restores the first set.
                    onChange(
                        if (t in filter.types) filter.copy(types = filter.types - t)
                        else filter.copy(types = filter.types + t)
                    )
                }
            },
        )
    }
}
