/*
 * Maps a list index to a content type by passing items[index] to the given contentType function.
 */
package com.quanebex.acg.ui.profile.downloads

class DownloadScreenDownloadScreenLambdaInlinedItemsDefaultClosure20x0x1x0x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
