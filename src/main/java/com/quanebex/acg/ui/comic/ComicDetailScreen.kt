/*
 * Builds the comic detail page from two view models: ComicDetailViewModel supplies the comic
 * state, chapter list and related list, and CommentsViewModel supplies the comments. Loading
 * happens in two steps. Each new comicId triggers load, and once the Success state exposes a comic
 * id, the comments for that id are fetched. Screen-local state (draft text, reply target, purchase
 * dialog flag, chapter expansion) lives here and is handed to the input bar, the list and the
 * dialog through callbacks. The list renders only in Success, while Loading and Error show a
 * centered spinner or message.
 */
package com.quanebex.acg.ui.comic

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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.Comic
import com.quanebex.acg.data.model.Comment
import com.quanebex.acg.data.model.CommentType
import com.quanebex.acg.ui.comment.CommentInputBar
import com.quanebex.acg.ui.comment.CommentsViewModel
import com.quanebex.acg.ui.comment.commentItems
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.ConfirmDialog
import com.quanebex.acg.ui.component.IconButton
import com.quanebex.acg.ui.component.MetaChip
import com.quanebex.acg.ui.component.CountItem
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.content.CHAPTER_PREVIEW
import com.quanebex.acg.ui.content.ChapterRow
import com.quanebex.acg.ui.content.ChapterToggle
import com.quanebex.acg.ui.content.PurchaseCard
import com.quanebex.acg.ui.content.RelatedItem
import com.quanebex.acg.ui.content.RelatedRow
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

/**
 * 漫画详情页：顶栏（返回 + 点赞/收藏）/ 主区（封面信息 + 章节列表 + 相关推荐 + 评论）/ 底部评论输入栏。
 */
@Composable
fun ComicDetailScreen(
    comicId: String,
    onBack: () -> Unit,
    onReadChapter: (chapterOrder: Int) -> Unit,
    onComicClick: (id: String) -> Unit,
    onOpenLogin: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ComicDetailViewModel = hiltViewModel(),
    commentsViewModel: CommentsViewModel = hiltViewModel(),
) {
    // Keyed on comicId, so switching to another comic in the same composition restarts the load,
    // while recomposing with the same id does not call load again.
    LaunchedEffect(comicId) { viewModel.load(comicId) }
    // Collection pauses when the lifecycle falls below STARTED, so the screen stops reacting to
    // state updates while it is in the background.
    val ui by viewModel.uiState.collectAsStateWithLifecycle()
    val related by viewModel.related.collectAsStateWithLifecycle()
    val chapters by viewModel.chapters.collectAsStateWithLifecycle()
    val comments by commentsViewModel.comments.collectAsStateWithLifecycle()

    // This value is null unless the state is Success, which hides the top-bar actions, the comment
    // input bar and the purchase dialog during loading or after an error.
    val comic = (ui as? ComicDetailUiState.Success)?.comic
    // comic 加载成功后再拉评论。
    LaunchedEffect(comic?.id) {
        // Keyed on the id rather than the whole Comic, so a new Comic value with the same id (for
        // example after a like toggle) does not reload the comments.
        comic?.id?.let { commentsViewModel.load(type = CommentType.COMIC, contentId = it) }
    }

    // rememberSaveable keeps the draft and the two flags across configuration changes. replyTarget
    // uses plain remember, so the reply target is lost on recreation while the draft text
    // survives.
    var replyText by rememberSaveable { mutableStateOf("") }
    var replyTarget by remember { mutableStateOf<Comment?>(null) }
    var showPurchaseConfirm by rememberSaveable { mutableStateOf(false) }
    var chaptersExpanded by rememberSaveable { mutableStateOf(false) }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                title = comic?.title ?: "详情",
                onBack = onBack,
                actions = {
                    if (comic != null) {
                        // The outline icon and secondary tint are used whenever isLiked is not
                        // exactly true, so a null value renders as not liked. The favorite button
                        // below follows the same rule.
                        IconButton(onClick = viewModel::toggleLike) {
                            Icon(
                                if (comic.isLiked == true) Icons.ThumbUp else Icons.ThumbUpOutline,
                                "点赞",
                                tint = if (comic.isLiked == true) AppTheme.colors.primary else AppTheme.colors.textSecondary,
                            )
                        }
                        IconButton(onClick = viewModel::toggleFavorite) {
                            Icon(
                                if (comic.isFavorited == true) Icons.Heart else Icons.HeartOutline,
                                "收藏",
                                tint = if (comic.isFavorited == true) AppTheme.colors.error else AppTheme.colors.textSecondary,
                            )
                        }
                    }
                },
            )
        },
        bottomBar = {
            if (comic != null) {
                // The lambda passed to post clears both the draft and the reply target. Whether
                // and when that lambda runs is decided by post.
                CommentInputBar(
                    text = replyText,
                    onTextChange = { replyText = it },
                    replyingTo = replyTarget,
                    onClearReply = { replyTarget = null },
                    posting = commentsViewModel.posting,
                    onPost = {
                        commentsViewModel.post(replyText, replyTarget?.id) { replyText = ""; replyTarget = null }
                    },
                )
            }
        },
    ) { inner ->
        Box(Modifier.fillMaxSize()) {
            when (val state = ui) {
                is ComicDetailUiState.Loading -> Box(Modifier.fillMaxSize().padding(inner), contentAlignment = Alignment.Center) { CircularLoading(size = 32.dp) }
                is ComicDetailUiState.Error -> Box(Modifier.fillMaxSize().padding(inner), contentAlignment = Alignment.Center) { Text(state.message, color = AppTheme.colors.textSecondary) }
                is ComicDetailUiState.Success -> {
                    // This state is remembered inside the Success branch, so it is dropped when ui
                    // leaves Success, and scroll position resets if the state later returns to
                    // Success.
                    val listState = rememberLazyListState()
                    // 滚动到接近列表末尾时加载更多评论
                    val nearEnd by remember {
                        // True when the last visible index is within two of the end. For example,
                        // with 20 items it becomes true once index 18 is visible. With an empty
                        // layout, the fallback 0 >= 0 − 2 is also true, so it starts out true.
                        derivedStateOf {
                            (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >=
                                listState.layoutInfo.totalItemsCount - 2
                        }
                    }
                    // Keyed on the boolean, so loadMore runs only when nearEnd changes to true. If
                    // a loaded page is too short to push the end out of view, nearEnd stays true
                    // and this effect does not fire again. commentItems also receives loadMore
                    // directly.
                    LaunchedEffect(nearEnd) {
                        if (nearEnd) commentsViewModel.loadMore()
                    }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(inner),
                        state = listState,
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // 从起始章节开始阅读：章节列表可用时取第一章，否则兜底 chapter 1，并记录一次阅读历史。
                        val startChapter = chapters.firstOrNull()?.chapterNumber ?: 1
                        // Fixed string keys keep these rows' identity stable while chapter and
                        // comment rows are inserted around them.
                        item(key = "info") {
                            InfoSection(state.comic, onRead = {
                                viewModel.recordReading(startChapter)
                                onReadChapter(startChapter)
                            })
                        }
                        // 付费内容：购买卡。
                        if (state.comic.needsPurchase) {
                            // The buy action only opens the confirmation dialog. The purchase call
                            // itself is made from that dialog's confirm handler.
                            item(key = "buy") { PurchaseCard(
                                priceText = state.comic.displayPrice,
                                hint = "购买后可阅读全部章节",
                                error = viewModel.purchaseError,
                                pricing = state.comic.pricing,
                                onBuy = { showPurchaseConfirm = true },
                            ) }
                        }
                        // 章节列表（超过 30 章时折叠）。
                        if (chapters.isNotEmpty()) {
                            item(key = "chapters_title") {
                                Text("章节列表 (${chapters.size})", style = AppTheme.typography.titleMedium)
                            }
                            // Keys come from chapter ids, and LazyColumn requires keys to be
                            // unique. A chapter row is marked locked only when it is locked and
                            // also not viewable.
                            items(
                                if (chaptersExpanded) chapters else chapters.take(CHAPTER_PREVIEW),
                                key = { it.id },
                            ) { chapter ->
                                ChapterRow(
                                    label = "第${chapter.chapterNumber}话",
                                    title = chapter.title,
                                    meta = if (chapter.pageCount > 0) "${chapter.pageCount}页" else null,
                                    locked = chapter.isLocked && !chapter.isViewable,
                                    onClick = {
                                        viewModel.recordReading(chapter.chapterNumber)
                                        onReadChapter(chapter.chapterNumber)
                                    },
                                )
                            }
                            // The expand or collapse toggle appears only when there are more
                            // chapters than the preview shows. Flipping chaptersExpanded swaps the
                            // list above between the first CHAPTER_PREVIEW chapters and the full
                            // list.
                            if (chapters.size > CHAPTER_PREVIEW) {
                                item(key = "chapters_toggle") {
                                    ChapterToggle(
                                        expanded = chaptersExpanded,
                                        total = chapters.size,
                                        onClick = { chaptersExpanded = !chaptersExpanded },
                                    )
                                }
                            }
                        }
                        // Each related comic is reduced to id, cover and title, and a tap passes
                        // the id to onComicClick.
                        if (related.isNotEmpty()) {
                            item(key = "related") {
                                RelatedRow(
                                    title = "相关漫画",
                                    items = related.map { RelatedItem(it.id, it.coverUrl, it.title) },
                                    onClick = onComicClick,
                                    aspectRatio = 0.75f,
                                    cardWidth = 110,
                                )
                            }
                        }
                        item(key = "comments_title") {
                            // The count comes from the comic's commentCount field, not from the
                            // number of comments loaded so far, so the two can differ while
                            // comments are still paging in.
                            Text("评论 ${state.comic.commentCount}", style = AppTheme.typography.titleMedium)
                        }
                        // 评论列表。
                        commentItems(
                            comments = comments,
                            loading = commentsViewModel.loading,
                            onLoadMore = commentsViewModel::loadMore,
                            onReply = { replyTarget = it },
                        )
                    }
                }
            }

            // 购买确认弹窗：消耗余额前二次确认。
            if (showPurchaseConfirm && comic != null) {
                // The dialog is drawn in the Box over the page content and requires a non-null
                // comic. Confirm first hides the dialog and then calls purchase, passing
                // onOpenLogin for purchase to use.
                ConfirmDialog(
                    title = "确认购买",
                    message = "将从账户余额支付 ¥${comic.displayPrice} 购买全部，是否继续？",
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
}

/**
 * Renders the header block: cover, title, authors, chips, counters, the read button and the
 * description. It reads only the given Comic and reports the read tap through onRead, which the
 * caller wires to record history and navigate.
 */
@Composable
private fun InfoSection(comic: Comic, onRead: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            // When the cover URL is empty the image is skipped, and the weighted text column then
            // takes the whole row width.
            if (comic.coverUrl.isNotEmpty()) {
                NetworkImage(
                    url = comic.coverUrl,
                    contentDescription = comic.title,
                    modifier = Modifier.width(120.dp).aspectRatio(0.75f),
                    shape = AppTheme.shapes.large,
                )
            }
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(comic.title, style = AppTheme.typography.h4)
                if (comic.authorsText.isNotEmpty()) {
                    Text(
                        comic.authorsText,
                        style = AppTheme.typography.bodySmall,
                        color = AppTheme.colors.textSecondary,
                    )
                }
                // 标签区：分类 / 类型 / 话数 + 内容特征标签
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The category and chapter-count chips are conditional on content, but the
                    // type chip is always shown.
                    if (comic.categoryName.isNotEmpty()) MetaChip(comic.categoryName)
                    MetaChip(comic.comicTypeEnum.displayName)
                    if (comic.chapterCount > 0) MetaChip("${comic.chapterCount}话")
                    // 内容特征标签
                    comic.featureTags.forEach { tag -> MetaChip(tag) }
                }
            }
        }
        // 数据条目
        FlowRow(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            // The four counters are shown unconditionally, including when their values are zero.
            CountItem(Icons.RemoveRedEye, comic.viewCount)
            CountItem(Icons.ThumbUp, comic.likeCount)
            CountItem(Icons.Star, comic.favoriteCount)
            CountItem(Icons.Comment, comic.commentCount)
        }
        // 主阅读按钮
        Button(
            onClick = onRead,
            size = ButtonSize.Large,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // This button's action comes entirely from onRead, so what "read" opens is decided by
            // the caller.
            Text("立即阅读")
        }
        // The description is omitted when it is empty, so no blank text row is added under the
        // button.
        if (comic.description.isNotEmpty()) {
            Text(comic.description, style = AppTheme.typography.bodyMedium)
        }
    }
}
