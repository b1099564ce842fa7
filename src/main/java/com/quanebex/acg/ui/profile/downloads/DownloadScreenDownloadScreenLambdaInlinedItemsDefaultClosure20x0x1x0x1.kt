package com.quanebex.acg.ui.profile.downloads

// Default content type for list items: none.
object DownloadScreenDownloadScreenLambdaInlinedItemsDefaultClosure20x0x1x0x1 : (Any?) -> Nothing? {
    /**
     * Returning null gives every row the same content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
