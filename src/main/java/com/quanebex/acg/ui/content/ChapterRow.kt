/*
 * Renders chapter entries as clickable rounded tiles: ChapterRow shows a label, a one-line title,
 * optional secondary text and a lock marker, while ChapterToggle shows a tile whose text switches
 * between a collapsed and an expanded prompt. Both are stateless, so callers own the expanded flag
 * and lock status and respond through onClick. They share the small shape, surfaceVariant
 * background and 12dp vertical padding.
 */
package com.quanebex.acg.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

const val CHAPTER_PREVIEW = 30

/** 章节行：集数 + 标题 + 副标题。[locked] 为 true 时行尾显示锁形标记 */
@Composable
fun ChapterRow(
    label: String,
    title: String,
    meta: String?,
    locked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clipping before background rounds the fill, and clickable sits before padding so the whole
    // padded tile, not just the text, receives taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.small)
            .background(AppTheme.colors.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = AppTheme.colors.primary,
            style = AppTheme.typography.labelLarge,
        )
        Spacer(Modifier.width(12.dp))
        // Weight 1f gives the column all width left after the label and optional icon, so a long
        // title ellipsizes instead of pushing the lock icon out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = AppTheme.typography.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Null, empty or whitespace-only meta hides the second line entirely, and the check
            // smart-casts meta to String for the Text call.
            if (!meta.isNullOrBlank()) {
                Text(
                    text = meta,
                    color = AppTheme.colors.textTertiary,
                    style = AppTheme.typography.labelSmall,
                )
            }
        }
        if (locked) {
            // The gap is added only together with the icon, so unlocked rows end flush with the
            // title column.
            Spacer(Modifier.width(8.dp))
            Icon(
                imageVector = Icons.Lock,
                contentDescription = "需购买",
                modifier = Modifier.size(16.dp),
                tint = AppTheme.colors.textTertiary,
            )
        }
    }
}

/** 章节折叠切换按钮：未展开显示“展开全部 N 章”，展开后显示“收起章节”。 */
@Composable
fun ChapterToggle(expanded: Boolean, total: Int, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.small)
            .clickable(onClick = onClick)
            .background(AppTheme.colors.surfaceVariant)
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = if (expanded) "收起章节" else "展开全部 $total 章",
            color = AppTheme.colors.primary,
            style = AppTheme.typography.bodyMedium,
        )
    }
}
