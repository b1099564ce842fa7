/*
 * Turns a list index into a content type by applying contentType to the SimpleCategory at that
 * index; out-of-range indexes throw.
 */
package com.quanebex.acg.ui.game

import com.quanebex.acg.data.model.SimpleCategory

class GameListScreenGameFilterPanelLambdaInlinedItemsDefaultClosure0x0x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<SimpleCategory>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
