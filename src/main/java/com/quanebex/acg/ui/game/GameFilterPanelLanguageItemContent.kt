/*
 * Draws one language chip in a lazy list. The chip is selected when the filter's language equals
 * it. A click reports a copied filter through onChange and leaves the given filter unchanged.
 */
package com.quanebex.acg.ui.game

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quanebex.acg.ui.component.FilterChip

internal class GameFilterPanelLanguageItemContent(
    private val items: List<GameLanguage>,
    private val filter: GameFilter,
    private val onChange: (GameFilter) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val l: GameLanguage = items[index]
        FilterChip(
            label = l.label,
            selected = filter.language == l,
            onClick = remember(onChange, filter, l) { { onChange(filter.copy(language = if (filter.language == l) null else l)) } },
        )
    }
}
