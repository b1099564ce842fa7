/*
 * Renders one novel as a clickable card. A fixed-width cover sits on the left. On the right, a
 * column holds a top block (title and time, optional author and latest-chapter lines, and a
 * wrapping row of chips) and a bottom row of four counters. The row's intrinsic height lets the
 * right column stretch to the card's full height, so the counters sit at the bottom edge. A click
 * anywhere on the card calls onClick.
 */
package com.quanebex.acg.ui.novel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.quanebex.acg.data.model.Novel
import com.quanebex.acg.ui.component.CardContainer
import com.quanebex.acg.ui.component.CompactChip
import com.quanebex.acg.ui.component.CountItem
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TimeLabel
import com.quanebex.acg.ui.component.formatCount
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

@Composable
fun NovelCard(novel: Novel, onClick: () -> Unit, modifier: Modifier = Modifier) {
    CardContainer(modifier = modifier.fillMaxWidth(), onClick = onClick) {
        // height(IntrinsicSize.Min) sizes the row to the taller of the cover and the text block.
        // Without it, fillMaxHeight on the right column has no bound, and SpaceBetween cannot push
        // the statistics to the bottom. The cover is 90dp wide with a 0.75 aspect ratio, so it is
        // 120dp tall and sets the minimum card height.
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp).height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // 左：封面（固定宽度，3:4）
            NetworkImage(
                novel.coverUrl, novel.title,
                Modifier.width(90.dp).aspectRatio(0.75f),
                AppTheme.shapes.small
            )
            // 右侧：撑满卡片高度
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // 上半：标题、时间、作者、最新章节、chips
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title takes weight(1f), so the time label keeps its natural width. A
                    // long title wraps to two lines and then ellipsizes instead of squeezing the
                    // time out.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(novel.title, Modifier.weight(1f), maxLines = 2, overflow = TextOverflow.Ellipsis, style = AppTheme.typography.titleMedium)
                        TimeLabel(novel.createdAt)
                    }
                    // The author and latest-chapter lines are left out entirely when their strings
                    // are empty, rather than showing a bare prefix.
                    if (novel.author.isNotEmpty()) {
                        Text("作者：${novel.author}", color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                    if (novel.lastChapterTitle.isNotEmpty()) {
                        Text("最新章节: ${novel.lastChapterTitle}", color = AppTheme.colors.primary, style = AppTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                    // FlowRow moves chips onto extra lines when they do not fit the column width.
                    // The category chip is skipped when its name is empty; the other three chips
                    // always appear.
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        if (novel.categoryName.isNotEmpty()) CompactChip(novel.categoryName, AppTheme.colors.primaryContainer, AppTheme.colors.onPrimaryContainer)
                        CompactChip("第${novel.chapterCount}章", AppTheme.colors.surfaceVariant, AppTheme.colors.onSurfaceVariant)
                        // The completion flag chooses both the label and a matching
                        // container/content colour pair: secondary colours for completed, tertiary
                        // for ongoing.
                        CompactChip(if (novel.isCompleted) "完结" else "连载",
                            if (novel.isCompleted) AppTheme.colors.secondary else AppTheme.colors.tertiary,
                            if (novel.isCompleted) AppTheme.colors.onSecondary else AppTheme.colors.onTertiary)
                        // The word count goes through formatCount before the 字 suffix is appended.
                        CompactChip("${formatCount(novel.wordCount)}字", AppTheme.colors.surfaceVariant, AppTheme.colors.onSurfaceVariant)
                    }
                }
                // 下半：四项统计（贴卡片底部）
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                    // The counters appear in a fixed order: views, likes, favorites, comments.
                    CountItem(Icons.RemoveRedEye, novel.viewCount)
                    CountItem(Icons.ThumbUp, novel.likeCount)
                    CountItem(Icons.FavoriteBorder, novel.favoriteCount)
                    CountItem(Icons.Comment, novel.commentCount)
                }
            }
        }
    }
}
