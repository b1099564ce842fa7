/*
 * Maps a list index to the key of the quality stored at that index.
 */
package com.quanebex.acg.ui.game

internal class GameFilterPanelQualityKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<GameQuality>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
