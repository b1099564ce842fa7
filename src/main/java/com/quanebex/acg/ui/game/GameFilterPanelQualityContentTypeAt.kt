/*
 * Maps a list index to the content type of the quality stored at that index.
 */
package com.quanebex.acg.ui.game

internal class GameFilterPanelQualityContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<GameQuality>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
