/*
 * A key function that returns null for any item it receives.
 */
package com.quanebex.acg.ui.comic

object ComicReaderScreenWebtoonModeLambdaInlinedItemsDefaultClosure0x0x1 : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
