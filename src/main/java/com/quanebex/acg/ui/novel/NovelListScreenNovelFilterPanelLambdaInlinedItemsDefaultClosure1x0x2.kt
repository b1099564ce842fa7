/*
 * Maps a sort row index to the caller's key for that item; an out-of-range index throws.
 */
package com.quanebex.acg.ui.novel

class NovelListScreenNovelFilterPanelLambdaInlinedItemsDefaultClosure1x0x2(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any = key(items[index])
}
