/*
 * Click handler that passes onChange a copy of the filter with its quality set to the captured one
 * and other fields kept.
 */
package com.quanebex.acg.ui.game

internal class GameListScreenGameFilterPanelClosure7x1x2x1x1(
    private val onChange: (GameFilter) -> Unit,
    private val filter: GameFilter,
    private val quality: GameQuality,
) : () -> Unit {
    override fun invoke() {
        onChange(filter.copy(quality = quality))
    }
}
