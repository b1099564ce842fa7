/*
 * Turns a list index into the content type that the given function reports for the item at that
 * position, which may be null.
 */
package com.quanebex.acg.ui.search

class SearchScreenSearchScreenLambdaInlinedItemsDefaultClosure3x0x1x0x3(
    private val contentType: (SearchItem) -> Any?,
    private val items: List<SearchItem>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
