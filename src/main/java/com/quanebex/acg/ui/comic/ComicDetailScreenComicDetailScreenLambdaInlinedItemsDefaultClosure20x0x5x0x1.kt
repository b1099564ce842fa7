package com.quanebex.acg.ui.comic

// Default content type: every item shares the same (null) type.
object ComicDetailScreenComicDetailScreenLambdaInlinedItemsDefaultClosure20x0x5x0x1 : (Any?) -> Nothing? {
    /**
     * Returning null for every item puts all items in one shared type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
