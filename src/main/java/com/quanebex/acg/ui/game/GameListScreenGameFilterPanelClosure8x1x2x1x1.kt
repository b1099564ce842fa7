/*
 * Click handler that passes onChange a copy of the filter whose storageSize becomes the captured
 * size, with other fields kept as they were.
 */
package com.quanebex.acg.ui.game

internal class GameListScreenGameFilterPanelClosure8x1x2x1x1(
    private val onChange: (GameFilter) -> Unit,
    private val filter: GameFilter,
    private val size: GameStorageSize,
) : () -> Unit {
    override fun invoke() {
        onChange(filter.copy(storageSize = size))
    }
}
