/*
 * Maps a list index to its item's content type by passing that item to the given content-type
 * function.
 */
package com.quanebex.acg.ui.comic

class ComicReaderScreenWebtoonModeLambdaInlinedItemsDefaultClosure0x0x3(
    private val contentType: Function1<*, *>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        // Erased generics let any function type pass this cast.
        @Suppress("UNCHECKED_CAST")
        return (contentType as Function1<Any?, Any?>)(item)
    }
}
