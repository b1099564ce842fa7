/*
 * Renders one row of a chapter list. It reads the chapter at the given index, shows its sort
 * number and title on one ellipsized line, and passes that sort number to onSelect when tapped.
 */
package com.quanebex.acg.ui.novel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quanebex.acg.data.model.NovelChapter
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

class NovelReaderScreenChapterDrawerLambdaInlinedItemsDefaultClosure3x0x0x0x0x4(
    private val items: List<NovelChapter>,
    private val currentSort: Int,
    private val onSelect: (Int) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val chapter = items[index]
        // The match uses sort numbers, not list positions, so the primary-color highlight stays on
        // the chapter that currentSort names.
        val selected = chapter.sort == currentSort
        // The click reports chapter.sort, not index. Because padding comes after clickable, the
        // padded area is tappable too.
        Text(
            text = "第${chapter.sort}章 ${chapter.title}",
            style = AppTheme.typography.bodyMedium,
            color = if (selected) AppTheme.colors.primary else AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSelect(chapter.sort) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}
