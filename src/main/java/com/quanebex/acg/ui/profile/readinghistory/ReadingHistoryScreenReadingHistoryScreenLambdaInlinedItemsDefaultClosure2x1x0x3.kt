/*
 * Turns a per-item content-type function into a per-index one: the index picks the item from the
 * list, and the function's result is returned unchanged, null included.
 */
package com.quanebex.acg.ui.profile.readinghistory

class ReadingHistoryScreenReadingHistoryScreenLambdaInlinedItemsDefaultClosure2x1x0x3(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
