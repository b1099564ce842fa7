package com.quanebex.acg.ui.search

// Default content type: every item maps to null.
object SearchScreenSearchScreenLambdaInlinedItemsDefaultClosure3x0x1x0x1 : (Any?) -> Any? {
    /**
     * Returning null for every item puts all rows in one content type.
     */
    override fun invoke(p1: Any?): Any? = null
}
