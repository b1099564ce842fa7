/*
 * Ignores whatever item it is given and returns null every time.
 */
package com.quanebex.acg.ui.comic

object ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure1x0x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
