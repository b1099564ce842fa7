/*
 * Turns a per-item key function into a per-index one by looking the item up in the list first; the
 * index must be inside the list.
 */
package com.quanebex.acg.ui.profile.readinghistory

class ReadingHistoryScreenReadingHistoryScreenLambdaInlinedItemsDefaultClosure2x1x0x2(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
