/*
 * Maps a list index to an item key by passing items[index] to the given key function.
 */
package com.quanebex.acg.ui.profile.downloads

class DownloadScreenDownloadScreenLambdaInlinedItemsDefaultClosure20x0x1x0x2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
