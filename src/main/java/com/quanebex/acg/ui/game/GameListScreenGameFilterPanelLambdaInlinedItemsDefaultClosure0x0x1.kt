/*
 * Function that ignores its argument and returns null for any item it is given.
 */
package com.quanebex.acg.ui.game

object GameListScreenGameFilterPanelLambdaInlinedItemsDefaultClosure0x0x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
