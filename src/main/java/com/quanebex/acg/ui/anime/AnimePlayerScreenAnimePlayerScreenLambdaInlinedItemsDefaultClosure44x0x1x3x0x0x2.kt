/*
 * Maps a list index to the key function's result for the item there.
 */
package com.quanebex.acg.ui.anime

class AnimePlayerScreenAnimePlayerScreenLambdaInlinedItemsDefaultClosure44x0x1x3x0x0x2(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
