/*
 * Renders one comic as a clickable card, with a fixed-width cover on the left and a column of
 * details on the right. The click handler goes to the outer container, so the whole card is one
 * tap target. Data flows one way, from the Comic fields into text, chips and counters, and the
 * composable holds no state of its own. The right column is split into a top group (title, time,
 * author, status and tags) and a bottom row of four counters. These two groups are pushed apart
 * vertically so that the counters line up with the lower edge of the cover.
 */
package com.quanebex.acg.ui.comic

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quanebex.acg.data.model.Comic
import com.quanebex.acg.ui.component.CardContainer
import com.quanebex.acg.ui.component.CompactChip
import com.quanebex.acg.ui.component.CountItem
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TimeLabel
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

/**
 * 漫画卡片 - 展示漫画封面、主信息和标签
 *
 * 特性：
 * - 左侧封面图，右侧漫画信息
 * - 标题最多2行，作者与完结/连载状态同一行
 * - 标签通过 FlowRow 自动换行
 * - 底部统计信息一行对齐
 *
 * @param comic 漫画数据
 * @param onClick 点击回调
 * @param modifier Modifier
 */
@Composable
fun ComicCard(
    comic: Comic,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is extended with fillMaxWidth, so a width set by the caller is
    // combined with this full-width request rather than replaced.
    CardContainer(
        onClick = onClick,
        modifier = modifier.fillMaxWidth()
    ) {
        // height(IntrinsicSize.Min) gives the row a definite height, the largest minimum intrinsic
        // height of its children, so the right column's fillMaxHeight has something to fill. For
        // example, the cover is 90dp wide at ratio 0.75, so it is 90 / 0.75 = 120dp tall, and the
        // row is at least that tall, or taller if the text needs more.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // 封面图
            NetworkImage(
                url = comic.coverUrl,
                contentDescription = comic.title,
                modifier = Modifier
                    .width(90.dp)
                    .aspectRatio(0.75f),
                shape = AppTheme.shapes.small
            )

            // 右侧信息区域
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // Wrapping the top details in their own column leaves SpaceBetween with exactly
                // two children. This block stays at the top, the counters go to the bottom, and
                // any spare height falls between them.
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // 标题和创建时间（一排）
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Weight 1 lets the title take only the width left after the unweighted
                        // time label is measured, so the label is never pushed out. A long title
                        // wraps to two lines and then ends in an ellipsis.
                        Text(
                            text = comic.title,
                            style = AppTheme.typography.titleMedium,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.weight(1f)
                        )
                        // Without a weight, the time label keeps its own natural width at the
                        // right of the title.
                        TimeLabel(
                            instant = comic.createdAt
                        )
                    }

                    // 作者/社团 和 完结连载状态（一排）
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // When authorsText is empty, the author text is skipped and the status
                        // label sits alone at the start of the row. Otherwise the weighted author
                        // text fills the width and pushes the status to the row's end.
                        if (comic.authorsText.isNotEmpty()) {
                            // A single line with an ellipsis keeps this row one line high, however
                            // many authors are listed.
                            Text(
                                text = "作者：${comic.authorsText}",
                                style = AppTheme.typography.bodySmall,
                                color = AppTheme.colors.textSecondary,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.weight(1f)
                            )
                        }
                        // isCompleted picks both the word and its color: secondary for completed
                        // and tertiary for ongoing.
                        Text(
                            text = if (comic.isCompleted) "完结" else "连载",
                            style = AppTheme.typography.bodySmall,
                            fontWeight = FontWeight.Medium,
                            color = if (comic.isCompleted)
                                AppTheme.colors.secondary
                            else
                                AppTheme.colors.tertiary
                        )
                    }

                    // 标签区域（FlowRow自动换行）
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // 分类
                        if (comic.categoryName.isNotEmpty()) {
                            // The category chip appears only for a non-empty name. The type chip
                            // below has no condition, so the FlowRow always holds at least one
                            // chip.
                            CompactChip(
                                text = comic.categoryName,
                                containerColor = AppTheme.colors.primaryContainer,
                                contentColor = AppTheme.colors.onPrimaryContainer
                            )
                        }

                        // 类型
                        CompactChip(
                            text = comic.comicTypeEnum.displayName,
                            containerColor = AppTheme.colors.primary,
                            contentColor = AppTheme.colors.onPrimary
                        )

                        // 3D 标签
                        if (comic.is3d) {
                            // The 3D flag is checked on its own, so it can appear together with
                            // the color chip. Chips that do not fit the width wrap onto a new line
                            // with a 6dp gap.
                            CompactChip(
                                text = "3D",
                                containerColor = AppTheme.colors.tertiary,
                                contentColor = AppTheme.colors.onTertiary
                            )
                        }

                        // 彩色标签
                        if (comic.isColor) {
                            // The color chip uses the error color pair purely to stand out from
                            // the other chips.
                            CompactChip(
                                text = "彩色",
                                containerColor = AppTheme.colors.error,
                                contentColor = AppTheme.colors.onError
                            )
                        }
                    }
                }

                // 统计信息一行对齐
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // 观看数
                    CountItem(icon = Icons.RemoveRedEye, count = comic.viewCount)

                    // 点赞数
                    CountItem(icon = Icons.ThumbUp, count = comic.likeCount)

                    // 收藏数
                    CountItem(icon = Icons.FavoriteBorder, count = comic.favoriteCount)

                    // 评论数
                    CountItem(icon = Icons.Comment, count = comic.commentCount)
                }
            }
        }
    }
}
