package com.quanebex.acg.ui.profile.readinghistory

// Default content type for list items: none.
object ReadingHistoryScreenReadingHistoryScreenLambdaInlinedItemsDefaultClosure2x1x0x1 : Function1<Any?, Nothing?> {
    /**
     * Returns null for every item, so all rows share one content type.
     */
    override fun invoke(item: Any?): Nothing? =
        null
}
