/*
 * Default per-item content-type function that returns null for every item.
 */
package com.quanebex.acg.ui.anime

object AnimePlayerScreenAnimePlayerScreenLambdaInlinedItemsDefaultClosure44x0x1x3x0x0x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
