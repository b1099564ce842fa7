/*
 * Turns a list index into a key by applying the key function to the SimpleCategory at that index;
 * an index outside items throws.
 */
package com.quanebex.acg.ui.game

import com.quanebex.acg.data.model.SimpleCategory

class GameListScreenGameFilterPanelLambdaInlinedItemsDefaultClosure0x0x2(
    private val key: (Any?) -> Any,
    private val items: List<SimpleCategory>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
