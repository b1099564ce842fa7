/*
 * Renders one chapter row of a lazy list, chosen by index. Tapping the row records reading
 * progress and then navigates.
 */
package com.quanebex.acg.ui.comic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quanebex.acg.data.model.ComicChapterDetail
import com.quanebex.acg.ui.content.ChapterRow

class ComicDetailScreenComicDetailScreenLambdaInlinedItemsDefaultClosure20x0x5x0x4(
    private val items: List<ComicChapterDetail>,
    private val viewModel: ComicDetailViewModel,
    private val onReadChapter: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
            // The index must lie within items, or the lookup throws.
            val chapter = items[index]
            // A page count of 12 gives "12页", while 0 or less shows no page text. The row is shown
            // locked only when the chapter is locked and not viewable.
            ChapterRow(
                "第${chapter.chapterNumber}话",
                chapter.title,
                if (chapter.pageCount > 0) "${chapter.pageCount}页" else null,
                chapter.isLocked && !chapter.isViewable,
                remember(viewModel, chapter, onReadChapter) {
                    {
                        // Reading is recorded before onReadChapter runs. The remembered click
                        // lambda is rebuilt only when viewModel, chapter or onReadChapter change.
                        viewModel.recordReading(chapter.chapterNumber)
                        onReadChapter(chapter.chapterNumber)
                    }
                },
            )
    }
}
