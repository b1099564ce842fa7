/*
 * Maps a sort row index to the content type the given function returns for that item.
 */
package com.quanebex.acg.ui.novel

class NovelListScreenNovelFilterPanelLambdaInlinedItemsDefaultClosure1x0x3(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
