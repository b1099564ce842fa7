/*
 * Maps an index to key(items[index]); an index outside the list throws from the list lookup.
 */
package com.quanebex.acg.ui.game

class GameDetailScreenRelatedSectionLambdaInlinedItemsDefaultClosure0x0x0x2(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
