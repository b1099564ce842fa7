/*
 * Applies contentType to the GameSort at the given index of items, so each row's type comes from
 * its sort.
 */
package com.quanebex.acg.ui.game

class GameListScreenGameFilterPanelLambdaInlinedItemsDefaultClosure1x0x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<GameSort>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
