/*
 * Applies the key function to the GameSort at the given index of items; an out-of-range index
 * throws.
 */
package com.quanebex.acg.ui.game

class GameListScreenGameFilterPanelLambdaInlinedItemsDefaultClosure1x0x2(
    private val key: (Any?) -> Any,
    private val items: List<GameSort>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
