/*
 * Maps a list index to its item's key by passing the item to the given key function.
 */
package com.quanebex.acg.ui.comic

class ComicReaderScreenWebtoonModeLambdaInlinedItemsDefaultClosure0x0x2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
