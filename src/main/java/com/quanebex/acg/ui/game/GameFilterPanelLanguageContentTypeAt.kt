/*
 * Maps a list index to the content type of the language stored at that index.
 */
package com.quanebex.acg.ui.game

internal class GameFilterPanelLanguageContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<GameLanguage>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
