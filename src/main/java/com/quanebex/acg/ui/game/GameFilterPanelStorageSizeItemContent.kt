/*
 * Draws one storage-size chip in a lazy list. The chip is selected when the filter's storageSize
 * equals it. A click reports a copied filter through onChange.
 */
package com.quanebex.acg.ui.game

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quanebex.acg.ui.component.FilterChip

internal class GameFilterPanelStorageSizeItemContent(
    private val items: List<GameStorageSize>,
    private val filter: GameFilter,
    private val onChange: (GameFilter) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val s: GameStorageSize = items[index]
        FilterChip(
            label = s.label,
            selected = filter.storageSize == s,
            onClick = remember(onChange, filter, s) { { onChange(filter.copy(storageSize = if (filter.storageSize == s) null else s)) } },
        )
    }
}
