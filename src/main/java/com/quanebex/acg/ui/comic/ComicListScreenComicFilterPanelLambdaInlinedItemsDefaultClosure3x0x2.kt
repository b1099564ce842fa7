/*
 * Maps an index to key(items[index]); an index outside items throws IndexOutOfBoundsException.
 */
package com.quanebex.acg.ui.comic

class ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure3x0x2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
