/*
 * Applies contentType to the GameRegion at the given index of items, so each row's type comes from
 * its region.
 */
package com.quanebex.acg.ui.game

class GameListScreenGameFilterPanelLambdaInlinedItemsDefaultClosure3x0x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<GameRegion>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
