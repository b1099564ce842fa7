/*
 * A one-argument function that ignores its input and returns null.
 */
package com.quanebex.acg.ui.novel

object NovelReaderScreenChapterDrawerLambdaInlinedItemsDefaultClosure3x0x0x0x0x1 : (Any?) -> Void? {
    override fun invoke(p1: Any?): Void? {
        return null
    }
}
