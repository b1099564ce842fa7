/*
 * Maps an index to contentType(items[index]); an index outside items throws
 * IndexOutOfBoundsException.
 */
package com.quanebex.acg.ui.comic

class ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure0x0x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
