package com.quanebex.acg.ui.novel

// Default content type of the category row: no type for any item.
object NovelListScreenNovelFilterPanelLambdaInlinedItemsDefaultClosure0x0x1 : Function1<Any?, Nothing?> {
    /**
     * Returning null for every item puts all chips of this row in one shared reuse pool.
     */
    override operator fun invoke(it: Any?): Nothing? = null
}
