/*
 * Maps a row index to the caller's key for that list item; an index outside items throws.
 */
package com.quanebex.acg.ui.novel

class NovelListScreenNovelFilterPanelLambdaInlinedItemsDefaultClosure0x0x2(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any = key(items[index])
}
