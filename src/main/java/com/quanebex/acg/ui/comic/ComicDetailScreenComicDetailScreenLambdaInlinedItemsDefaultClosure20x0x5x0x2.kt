package com.quanebex.acg.ui.comic

// Maps an item index to the key of the item at that index.
class ComicDetailScreenComicDetailScreenLambdaInlinedItemsDefaultClosure20x0x5x0x2<T>(
    private val key: (item: T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * Throws for an index outside the list; keys should be unique.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
