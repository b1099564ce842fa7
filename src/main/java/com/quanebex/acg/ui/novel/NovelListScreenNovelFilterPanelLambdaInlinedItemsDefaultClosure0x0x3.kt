/*
 * Maps a row index to whatever content type the given function assigns that list item.
 */
package com.quanebex.acg.ui.novel

class NovelListScreenNovelFilterPanelLambdaInlinedItemsDefaultClosure0x0x3(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
