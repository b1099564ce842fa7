/*
 * Maps a completion row index to the caller's key for that item; out-of-range indexes throw.
 */
package com.quanebex.acg.ui.novel

class NovelListScreenNovelFilterPanelLambdaInlinedItemsDefaultClosure3x0x2(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any = key(items[index])
}
