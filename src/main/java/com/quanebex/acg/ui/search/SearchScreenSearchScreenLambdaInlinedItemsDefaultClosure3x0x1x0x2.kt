/*
 * Turns a list index into the key that the given key function computes for the item at that
 * position.
 */
package com.quanebex.acg.ui.search

class SearchScreenSearchScreenLambdaInlinedItemsDefaultClosure3x0x1x0x2(
    private val key: (SearchItem) -> Any,
    private val items: List<SearchItem>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = key.invoke(items[p1])
}
