package com.quanebex.acg.ui.novel

// Default content type of the completion row: no type for any item.
object NovelListScreenNovelFilterPanelLambdaInlinedItemsDefaultClosure3x0x1 : Function1<Any?, Nothing?> {
    /**
     * Returning null for every item puts all completion chips in one shared reuse pool.
     */
    override operator fun invoke(it: Any?): Nothing? = null
}
