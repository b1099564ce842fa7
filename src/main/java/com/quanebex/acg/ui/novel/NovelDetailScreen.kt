/*
 * Shows one novel's detail page and routes the user on to chapters, purchase and related novels.
 * Loading starts through the view model whenever novelId changes. The ui state chooses the
 * loading, error or list body, while the chapters and related flows only add list sections once
 * the novel has loaded. Reading goes through a local read function that records history and then
 * navigates with the loaded novel's id. Buying sets a saved confirm flag, and purchase is called
 * only from the dialog. The like and favourite actions appear only while a novel is present.
 */
package com.quanebex.acg.ui.novel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.Novel
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.ConfirmDialog
import com.quanebex.acg.ui.component.CountItem
import com.quanebex.acg.ui.component.IconButton
import com.quanebex.acg.ui.component.MetaChip
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.content.ChapterRow
import com.quanebex.acg.ui.content.PurchaseCard
import com.quanebex.acg.ui.content.RelatedItem
import com.quanebex.acg.ui.content.RelatedRow
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

/**
 * 小说详情页：顶栏（返回 + 点赞/收藏）/ 封面信息与开始阅读 / 购买卡 / 章节列表 / 相关推荐。
 * [novelId] 可以是 id 或 slug（视图模型先按 id 取，再按 slug 取）。
 */
@Composable
fun NovelDetailScreen(
    novelId: String,
    onBack: () -> Unit,
    onReadChapter: (novelId: String, chapterNumber: Int) -> Unit,
    onNovelClick: (id: String) -> Unit,
    onOpenLogin: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: NovelDetailViewModel = hiltViewModel(),
) {
    // Keyed on novelId, so recomposition does not reload, while a different id starts a new load.
    LaunchedEffect(novelId) { viewModel.load(novelId) }
    val ui by viewModel.uiState.collectAsStateWithLifecycle()
    val related by viewModel.related.collectAsStateWithLifecycle()
    val chapters by viewModel.chapters.collectAsStateWithLifecycle()
    // This is null unless the state is Success. The top-bar actions, read and the purchase dialog
    // all check it, so they do nothing while loading or after an error.
    val novel = (ui as? NovelDetailUiState.Success)?.novel
    // rememberSaveable keeps the confirm dialog open across configuration changes.
    var showPurchaseConfirm by rememberSaveable { mutableStateOf(false) }
    // 阅读前记一次阅读历史，再按真实 id 打开阅读页。
    val read: (Int) -> Unit = { chapter ->
        viewModel.recordReading(chapter)
        novel?.let { onReadChapter(it.id, chapter) }
    }

    // The dialog sits in the body lambda after the when, so it is drawn over whichever state is
    // current.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                title = novel?.title ?: "详情",
                onBack = onBack,
                actions = {
                    if (novel != null) {
                        // The toggle goes straight to the view model. The icon only changes when a
                        // new Success state brings an updated novel.
                        IconButton(onClick = viewModel::toggleLike) {
                            // isLiked is nullable; comparing with true treats an unknown value as
                            // not liked.
                            Icon(
                                if (novel.isLiked == true) Icons.ThumbUp else Icons.ThumbUpOutline,
                                "点赞",
                                tint = if (novel.isLiked == true) AppTheme.colors.primary else AppTheme.colors.textSecondary,
                            )
                        }
                        // This follows the same nullable rule as the like button; a favourited
                        // novel shows a filled heart tinted with the error colour.
                        IconButton(onClick = viewModel::toggleFavorite) {
                            Icon(
                                if (novel.isFavorited == true) Icons.Heart else Icons.HeartOutline,
                                "收藏",
                                tint = if (novel.isFavorited == true) AppTheme.colors.error else AppTheme.colors.textSecondary,
                            )
                        }
                    }
                },
            )
        },
    ) { inner ->
        when (val state = ui) {
            is NovelDetailUiState.Loading -> Box(Modifier.fillMaxSize().padding(inner), contentAlignment = Alignment.Center) { CircularLoading(size = 32.dp) }
            is NovelDetailUiState.Error -> Box(Modifier.fillMaxSize().padding(inner), contentAlignment = Alignment.Center) { Text(state.message, color = AppTheme.colors.textSecondary) }
            is NovelDetailUiState.Success -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(inner),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // 从第一章开始阅读；章节列表未到时兜底第 1 章。
                item(key = "info") { InfoSection(state.novel, onRead = { read(chapters.firstOrNull()?.sort ?: 1) }) }
                // needsPurchase decides whether the card appears at all. Its buy button only
                // raises the confirm flag, and the purchase itself waits for the dialog.
                if (state.novel.needsPurchase) {
                    item(key = "buy") {
                        PurchaseCard(
                            priceText = state.novel.displayPrice,
                            hint = "购买后可阅读全部章节",
                            error = viewModel.purchaseError,
                            pricing = state.novel.pricing,
                            onBuy = { showPurchaseConfirm = true },
                        )
                    }
                }
                // The header shows the count, for example 章节列表 (12) for twelve chapters.
                if (chapters.isNotEmpty()) {
                    item(key = "chapters_title") { Text("章节列表 (${chapters.size})", style = AppTheme.typography.titleMedium) }
                    // Rows are keyed by chapter id. Each row passes chapter.sort to read, so the
                    // reader receives the chapter's sort number, not its list index. The lock mark
                    // appears only when a chapter is locked and not viewable, and the word count
                    // is hidden when it is zero.
                    items(chapters, key = { it.id }) { chapter ->
                        ChapterRow(
                            label = "第${chapter.sort}章",
                            title = chapter.title,
                            meta = if (chapter.wordCount > 0) "${chapter.wordCount}字" else null,
                            locked = chapter.isLocked && !chapter.isViewable,
                            onClick = { read(chapter.sort) },
                        )
                    }
                }
                // Related novels are reduced to id, cover and title, and a click passes the
                // related novel's id to onNovelClick.
                if (related.isNotEmpty()) {
                    item(key = "related") {
                        RelatedRow(
                            title = "相关推荐",
                            items = related.map { RelatedItem(it.id, it.coverUrl, it.title) },
                            onClick = onNovelClick,
                            aspectRatio = 0.75f,
                            cardWidth = 110,
                        )
                    }
                }
            }
        }
        // 购买确认弹窗：消耗余额前二次确认。
        if (showPurchaseConfirm && novel != null) {
            // The message uses displayPrice, the same text the purchase card shows. Confirm clears
            // the flag, then calls purchase with onOpenLogin; dismiss only clears the flag.
            ConfirmDialog(
                title = "确认购买",
                message = "将从账户余额支付 ¥${novel.displayPrice} 购买全本，是否继续？",
                loading = viewModel.purchasing,
                onConfirm = {
                    showPurchaseConfirm = false
                    viewModel.purchase(onOpenLogin)
                },
                onDismiss = { showPurchaseConfirm = false },
            )
        }
    }
}

/**
 * Lays out the cover, the title block and the counters above the read button and the description.
 * Text fields that are empty, and a chapter count of zero, are left out rather than shown blank.
 */
@Composable
private fun InfoSection(novel: Novel, onRead: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            // Without a cover URL the image is omitted and the text column takes the whole row.
            if (novel.coverUrl.isNotEmpty()) {
                NetworkImage(
                    url = novel.coverUrl,
                    contentDescription = novel.title,
                    modifier = Modifier.width(120.dp).aspectRatio(0.75f),
                    shape = AppTheme.shapes.large,
                )
            }
            // weight(1f) gives this column whatever width is left after the 120dp cover.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(novel.title, style = AppTheme.typography.h4)
                if (novel.author.isNotEmpty()) {
                    Text(novel.author, style = AppTheme.typography.bodySmall, color = AppTheme.colors.textSecondary)
                }
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    if (novel.categoryName.isNotEmpty()) MetaChip(novel.categoryName)
                    // novelStatus is nullable; its chip appears only when a status is present.
                    novel.novelStatus?.let { MetaChip(it.displayName) }
                    if (novel.chapterCount > 0) MetaChip("${novel.chapterCount}章")
                    // The word-count chip and the tag chips have no emptiness check, unlike the
                    // chips above.
                    MetaChip(novel.formattedWordCount)
                    novel.tags.forEach { MetaChip(it.name) }
                }
            }
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            // The three counters are always shown, whatever their values.
            CountItem(Icons.RemoveRedEye, novel.viewCount)
            CountItem(Icons.ThumbUp, novel.likeCount)
            CountItem(Icons.Star, novel.favoriteCount)
        }
        // onRead is the screen's read call with the first chapter's sort, or 1 while the list is
        // empty.
        Button(
            onClick = onRead,
            size = ButtonSize.Large,
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletonsNovelDetailScreenKt.startReadingLabel,
        )
        // The description is skipped when it is empty.
        if (novel.description.isNotEmpty()) {
            Text(novel.description, style = AppTheme.typography.bodyMedium)
        }
    }
}
