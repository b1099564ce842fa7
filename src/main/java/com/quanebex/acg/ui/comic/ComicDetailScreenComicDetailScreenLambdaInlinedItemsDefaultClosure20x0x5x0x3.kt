package com.quanebex.acg.ui.comic

// Maps an item index to the content type of the item at that index.
class ComicDetailScreenComicDetailScreenLambdaInlinedItemsDefaultClosure20x0x5x0x3<T>(
    private val contentType: (item: T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Throws for an index outside the list, as the key mapping does.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
