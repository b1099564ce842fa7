/*
 * Ignores its item argument and returns null for every input.
 */
package com.quanebex.acg.ui.comic

object ComicListScreenComicFilterPanelLambdaInlinedItemsDefaultClosure3x0x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
