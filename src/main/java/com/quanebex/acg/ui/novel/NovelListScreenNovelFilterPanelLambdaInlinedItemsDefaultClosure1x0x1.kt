package com.quanebex.acg.ui.novel

// Default content type of the sort row: no type for any item.
object NovelListScreenNovelFilterPanelLambdaInlinedItemsDefaultClosure1x0x1 : Function1<Any?, Nothing?> {
    /**
     * Returning null for every item puts all sort chips in one shared reuse pool.
     */
    override operator fun invoke(it: Any?): Nothing? = null
}
