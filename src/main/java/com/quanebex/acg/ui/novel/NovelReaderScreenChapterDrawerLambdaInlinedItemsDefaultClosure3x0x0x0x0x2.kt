/*
 * Maps an index to the key function's result for that list element.
 */
package com.quanebex.acg.ui.novel

class NovelReaderScreenChapterDrawerLambdaInlinedItemsDefaultClosure3x0x0x0x0x2(private val key: (Any?) -> Any, private val list: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(list[index])
    }
}
