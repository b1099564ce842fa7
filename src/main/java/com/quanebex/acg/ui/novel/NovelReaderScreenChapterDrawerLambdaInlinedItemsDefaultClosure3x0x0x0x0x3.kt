/*
 * Maps an index to the contentType function's result for that list element.
 */
package com.quanebex.acg.ui.novel

class NovelReaderScreenChapterDrawerLambdaInlinedItemsDefaultClosure3x0x0x0x0x3(private val contentType: (Any?) -> Any?, private val list: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(list[index])
    }
}
