package com.quanebex.acg.ui.profile.readinghistory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.ReadingHistory
import com.quanebex.acg.data.model.ReadingType
import com.quanebex.acg.ui.component.ConfirmDialog
import com.quanebex.acg.ui.component.IconButton
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.theme.AppTheme

/** 本地阅读记录（小说与漫画）：点一行从记下的章节继续读，行尾删除，顶栏清空。 */
@Composable
fun ReadingHistoryScreen(
    onContinue: (ReadingHistory) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ReadingHistoryViewModel = hiltViewModel(),
) {
    val items by viewModel.items.collectAsStateWithLifecycle()
    var showClearConfirm by remember { mutableStateOf(false) }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar("阅读记录", onBack = onBack, actions = {
                if (items.isNotEmpty()) {
                    Text("清空", color = AppTheme.colors.primary, modifier = Modifier.clickable { showClearConfirm = true }.padding(12.dp))
                }
            })
        },
    ) { padding ->
        if (items.isEmpty()) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text("暂无阅读记录", color = AppTheme.colors.textSecondary)
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                items(
                    items.size,
                    key = ReadingHistoryScreenReadingHistoryScreenLambdaInlinedItemsDefaultClosure2x1x0x2(
                        { (it as ReadingHistory).let { h -> "${h.type}-${h.contentId}" } },
                        items,
                    ),
                    contentType = ReadingHistoryScreenReadingHistoryScreenLambdaInlinedItemsDefaultClosure2x1x0x3(
                        ReadingHistoryScreenReadingHistoryScreenLambdaInlinedItemsDefaultClosure2x1x0x1,
                        items,
                    ),
                    itemContent = { ReadingHistoryScreenReadingHistoryScreenLambdaInlinedItemsDefaultClosure2x1x0x4(items, onContinue, viewModel)(this, it) },
                )
            }
        }
        if (showClearConfirm) {
            ConfirmDialog(
                title = "清空阅读记录",
                message = "确定清空全部阅读记录吗？",
                onConfirm = {
                    showClearConfirm = false
                    viewModel.clear()
                },
                onDismiss = { showClearConfirm = false },
            )
        }
    }
}

/** 一条阅读记录：封面、标题、读到的章节；点行继续阅读，点删除移除。 */
@Composable
internal fun ReadingRow(
    history: ReadingHistory,
    onContinue: () -> Unit,
    onRemove: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surfaceVariant)
            .clickable(onClick = onContinue)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NetworkImage(
            url = history.cover,
            contentDescription = history.title,
            modifier = Modifier.size(60.dp, 80.dp),
            shape = AppTheme.shapes.small,
        )
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(history.title, style = AppTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            val unit = if (history.type == ReadingType.COMIC) "话" else "章"
            Text(
                "读到 第${history.chapterNumber}$unit ${history.chapterTitle}".trim(),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(if (history.type == ReadingType.COMIC) "漫画" else "小说", style = AppTheme.typography.labelSmall, color = AppTheme.colors.textTertiary)
        }
        IconButton(onClick = onRemove, content = ComposableSingletons.deleteIcon)
    }
}
