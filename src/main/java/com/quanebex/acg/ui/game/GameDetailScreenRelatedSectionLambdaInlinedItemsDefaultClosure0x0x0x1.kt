package com.quanebex.acg.ui.game

// Default content type for list items: every item maps to null
object GameDetailScreenRelatedSectionLambdaInlinedItemsDefaultClosure0x0x0x1 : (Any?) -> Any? {
    /**
     * Returning null for every item gives all items one shared content type.
     */
    override fun invoke(item: Any?): Any? = null
}
