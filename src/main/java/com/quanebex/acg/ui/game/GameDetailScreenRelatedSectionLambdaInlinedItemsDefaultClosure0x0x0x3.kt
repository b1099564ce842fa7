/*
 * Maps an index to contentType(items[index]), which may be null; an index outside the list throws.
 */
package com.quanebex.acg.ui.game

class GameDetailScreenRelatedSectionLambdaInlinedItemsDefaultClosure0x0x0x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
