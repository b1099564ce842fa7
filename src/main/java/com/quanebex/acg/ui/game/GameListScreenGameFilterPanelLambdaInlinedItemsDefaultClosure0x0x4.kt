/*
 * Composable item content that draws one FilterChip for the SimpleCategory at the given index of
 * items. The chip shows as selected when the filter's categorySlug equals that category's slug.
 */
package com.quanebex.acg.ui.game

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quanebex.acg.data.model.SimpleCategory
import com.quanebex.acg.ui.component.FilterChip

class GameListScreenGameFilterPanelLambdaInlinedItemsDefaultClosure0x0x4(
    private val items: List<SimpleCategory>,
    private val filter: GameFilter,
    private val onChange: (GameFilter) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val category = items[index]
        // Clicking sends onChange a filter copy with this slug; clicking the chip that is already
        // selected sends the same slug again, so this chip does not clear the choice.
        FilterChip(
            label = category.name,
            selected = filter.categorySlug == category.slug,
            onClick = { onChange(filter.copy(categorySlug = category.slug)) },
        )
    }
}
