/*
 * Shows one game's detail page and connects it to two view models: one for the game, its latest
 * version, download options, related games and purchase, and one for the comment thread. Loading
 * starts from gameId, but comments are loaded with the id of the game that comes back, so they
 * wait for the Success state. Screen-local state holds the draft comment, the reply target,
 * whether the purchase dialog is open and the auto-extract choice passed with each download. The
 * body is one LazyColumn of keyed sections, and reaching its end drives loading of further
 * comments.
 */
package com.quanebex.acg.ui.game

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.Comment
import com.quanebex.acg.data.model.CommentType
import com.quanebex.acg.data.model.Game
import com.quanebex.acg.data.model.GameVersion
import com.quanebex.acg.data.model.GameVersionFile
import com.quanebex.acg.service.formatFileSize
import com.quanebex.acg.ui.comment.CommentInputBar
import com.quanebex.acg.ui.comment.CommentThreadItem
import com.quanebex.acg.ui.comment.CommentsViewModel
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.ButtonType
import com.quanebex.acg.ui.component.CardContainer
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.ConfirmDialog
import com.quanebex.acg.ui.component.CountItem
import com.quanebex.acg.ui.component.IconButton
import com.quanebex.acg.ui.component.LocalContentColor
import com.quanebex.acg.ui.component.MetaChip
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Switch
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.content.PurchaseCard
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme
import kotlinx.coroutines.launch

/**
 * 游戏详情页：顶栏（返回 + 点赞/收藏）/ 主区（信息 + 最新版本：购买卡或下载、解压码、网盘 + 相关推荐 + 评论）/ 底部评论输入栏。
 * [gameId] 可以是 id 或 slug（view model 按 id 失败后按 slug 重试）。
 */
@Composable
fun GameDetailScreen(
    gameId: String,
    onBack: () -> Unit,
    onGameClick: (id: String) -> Unit,
    onOpenLogin: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: GameDetailViewModel = hiltViewModel(),
    commentsViewModel: CommentsViewModel = hiltViewModel(),
) {
    // This reruns only when gameId changes, so recomposition does not reload the game.
    LaunchedEffect(gameId) { viewModel.load(gameId) }
    val ui by viewModel.uiState.collectAsStateWithLifecycle()
    val related by viewModel.related.collectAsStateWithLifecycle()
    val version by viewModel.version.collectAsStateWithLifecycle()
    val options by viewModel.downloadOptions.collectAsStateWithLifecycle()
    val comments by commentsViewModel.comments.collectAsStateWithLifecycle()

    // game is null in Loading and Error. That hides the like and favorite buttons and the comment
    // bar, and the title falls back to the default.
    val game = (ui as? GameDetailUiState.Success)?.game
    // Keyed on the loaded game's id rather than on gameId, so when gameId is a slug the comments
    // still load under the real id.
    LaunchedEffect(game?.id) {
        game?.id?.let { commentsViewModel.load(type = CommentType.GAME, contentId = it) }
    }

    // The draft text survives recreation through rememberSaveable. replyTarget uses plain
    // remember, so it is lost on recreation. It is also cleared by the clear action and by the
    // callback given to post.
    var replyText by rememberSaveable { mutableStateOf("") }
    var replyTarget by remember { mutableStateOf<Comment?>(null) }
    // This flag is saveable, so an open purchase dialog is still open after rotation.
    var showPurchaseConfirm by rememberSaveable { mutableStateOf(false) }
    var autoExtract by rememberSaveable { mutableStateOf(false) }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                title = game?.title ?: "详情",
                onBack = onBack,
                actions = {
                    if (game != null) {
                        // The handler is remembered per view model, so the same object is passed
                        // on every recomposition. isLiked == true treats a null flag as not liked.
                        IconButton(onClick = remember(viewModel) { GameDetailScreenGameDetailScreenClosure3x2x1x1(viewModel) }) {
                            Icon(
                                if (game.isLiked == true) Icons.ThumbUp else Icons.ThumbUpOutline,
                                "点赞",
                                tint = if (game.isLiked == true) AppTheme.colors.primary else AppTheme.colors.textSecondary,
                            )
                        }
                        // This follows the same pattern as the like button; a favorited game shows
                        // a filled heart in the error color.
                        IconButton(onClick = remember(viewModel) { GameDetailScreenGameDetailScreenClosure3x2x3x1(viewModel) }) {
                            Icon(
                                if (game.isFavorited == true) Icons.Heart else Icons.HeartOutline,
                                "收藏",
                                tint = if (game.isFavorited == true) AppTheme.colors.error else AppTheme.colors.textSecondary,
                            )
                        }
                    }
                },
            )
        },
        bottomBar = {
            if (game != null) {
                // onPost sends the draft with the reply target's id, or null for a top-level
                // comment. The trailing lambda clears both the draft and the target.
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
            // Binding ui to state lets each branch use the smart-cast subtype, such as
            // state.message or state.game.
            when (val state = ui) {
                is GameDetailUiState.Loading -> Box(Modifier.fillMaxSize().padding(inner), contentAlignment = Alignment.Center) { CircularLoading(size = 32.dp) }
                is GameDetailUiState.Error -> Box(Modifier.fillMaxSize().padding(inner), contentAlignment = Alignment.Center) { Text(state.message, color = AppTheme.colors.textSecondary) }
                is GameDetailUiState.Success -> {
                    // The list state is created only inside the Success branch, so it starts fresh
                    // if the screen goes back to Loading.
                    val listState = rememberLazyListState()
                    // 滚动到列表末尾时加载更多评论
                    val reachedEnd = remember {
                        // This is true when the last visible index reaches the final entry.
                        // Example: info, the comment heading and five comments give a total of 7,
                        // so index 6 must be visible. With nothing laid out, the index counts as
                        // 0.
                        derivedStateOf {
                            (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >=
                                listState.layoutInfo.totalItemsCount - 1
                        }
                    }
                    // Keyed on the Boolean, the effect restarts only when reachedEnd flips, not on
                    // every scroll. The state object is passed in along with the comments view
                    // model.
                    LaunchedEffect(reachedEnd.value, block = GameDetailScreenGameDetailScreenClosure5x1x3x1(commentsViewModel, reachedEnd))
                    // One remembered callback is shared by every comment row, so the rows are not
                    // handed a new lambda on each recomposition.
                    val likeComment = remember(commentsViewModel) { GameDetailScreenGameDetailScreenClosure5x1x4x1x5(commentsViewModel) }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(inner),
                        state = listState,
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // The sections use fixed string keys. Comment keys carry a comment_ prefix
                        // so that a comment id cannot collide with them.
                        item(key = "info") { InfoSection(state.game) }
                        // The version section appears only once a version has loaded. Its
                        // arguments are positional: version, options, queued keys, the
                        // auto-extract value and setter, the purchase error, the buy action and
                        // the download action.
                        version?.let { v ->
                            item(key = "version") {
                                VersionSection(
                                    v, options, viewModel.queuedKeys, autoExtract, { autoExtract = it },
                                    viewModel.purchaseError, { showPurchaseConfirm = true }, viewModel::download,
                                )
                            }
                        }
                        if (related.isNotEmpty()) {
                            item(key = "related") { RelatedSection(related, onGameClick) }
                        }
                        item(key = "comments_title") {
                            // The heading shows the game's own commentCount, not the size of the
                            // loaded comment list.
                            Text("评论 ${state.game.commentCount}", style = AppTheme.typography.titleMedium)
                        }
                        items(comments.size, key = { i -> "comment_" + comments[i].comment.id }) { i ->
                            CommentThreadItem(comments[i], likeComment) { replyTarget = it }
                        }
                    }
                }
            }

            // 购买确认弹窗：消耗余额前二次确认。
            val v = version
            // The dialog needs both the flag and a loaded version, because its message quotes the
            // version's price and number. It sits after the when, so it is drawn over the list.
            // Confirming closes the dialog first and then calls purchase with onOpenLogin.
            if (showPurchaseConfirm && v != null) {
                ConfirmDialog(
                    title = "确认购买",
                    message = "将从账户余额支付 ¥${v.currentPrice} 购买版本 ${v.version}，是否继续？",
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
 * Lays out the game header: a 16:9 cover, the title, a name and author line, metadata chips,
 * counters, the description and an update note. Each optional part is skipped when it is empty.
 */
@Composable
private fun InfoSection(game: Game) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (game.getCoverUrl().isNotEmpty()) {
            NetworkImage(
                url = game.getCoverUrl(),
                contentDescription = game.title,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                shape = AppTheme.shapes.large,
            )
        }
        Text(game.title, style = AppTheme.typography.h4)
        // The subtitle joins only the non-empty values of name and author: name A with an empty
        // author gives just A, and both give A · B.
        if (game.name.isNotEmpty() || game.author.isNotEmpty()) {
            Text(
                listOf(game.name, game.author).filter { it.isNotEmpty() }.joinToString(" · "),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary,
            )
        }
        // Chip order is category, region, language, quality, each platform, then each tag; a null
        // or empty value adds no chip.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            if (game.getCategoryName().isNotEmpty()) MetaChip(game.getCategoryName())
            game.getGameRegion()?.let { MetaChip(it.displayName) }
            game.getGameLanguage()?.let { MetaChip(it.displayName) }
            game.getGameQuality()?.let { MetaChip(it.displayName) }
            game.getPlatforms().forEach { MetaChip(it.displayName) }
            game.tags.forEach { MetaChip(it.name) }
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            CountItem(Icons.RemoveRedEye, game.viewCount)
            CountItem(Icons.ThumbUp, game.likeCount)
            CountItem(Icons.Star, game.favoriteCount)
            CountItem(Icons.Comment, game.commentCount)
        }
        if (game.description.isNotEmpty()) Text(game.description, style = AppTheme.typography.bodyMedium)
        if (game.update.isNotEmpty()) {
            Text("更新：${game.update}", style = AppTheme.typography.bodySmall, color = AppTheme.colors.textSecondary)
        }
    }
}

/** 最新版本：无权限时为购买卡；有权限时为直链下载、解压码、金手指与网盘。 */
@Composable
private fun VersionSection(
    v: GameVersion,
    options: DownloadOptions,
    queued: Set<String>,
    autoExtract: Boolean,
    onAutoExtract: (Boolean) -> Unit,
    purchaseError: String?,
    onBuy: () -> Unit,
    onDownload: (GameVersionFile, Boolean) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("版本 ${v.version} · ${v.formattedSize} · ${v.statusLabel}", style = AppTheme.typography.titleMedium)
        if (v.description.isNotEmpty()) {
            Text(v.description, style = AppTheme.typography.bodySmall, color = AppTheme.colors.textSecondary)
        }
        // Without access, the purchase card is the whole section: return@Column skips the download
        // buttons, the codes and the netdisk cards.
        if (!v.hasAccess) {
            PurchaseCard(priceText = v.currentPrice, hint = "购买后可下载", onBuy = onBuy, error = purchaseError, pricing = v.pricing)
            return@Column
        }
        // Each present file is paired with its button label. With only an android package the list
        // has one entry, and only that button shows.
        val files = listOfNotNull(options.game?.let { "下载游戏" to it }, options.android?.let { "下载安卓包" to it })
        // The auto-extract switch appears only when at least one direct download exists to apply
        // it to.
        if (files.isNotEmpty()) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("下载完成后自动解压", Modifier.weight(1f), style = AppTheme.typography.bodyMedium)
                Switch(autoExtract, onAutoExtract)
            }
        }
        // A file whose key is already in the queued set gets a disabled button. Its label is the
        // queued note; otherwise it is the label plus the formatted size when size is above 0, or
        // else the bare label.
        files.forEach { (label, file) ->
            val inQueue = file.key in queued
            Button(
                onClick = { onDownload(file, autoExtract) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !inQueue,
                size = ButtonSize.Large,
            ) {
                Text(if (inQueue) "已加入下载" else if (file.size > 0) "$label (${formatFileSize(file.size)})" else label, color = LocalContentColor.current)
            }
        }
        // Null or blank unzip codes and netdisk urls show no card. A cheat code with a blank
        // description falls back to a generic title.
        v.unzipCodes?.takeIf { it.isNotBlank() }?.let { CodeCard("解压密码", it) }
        v.cheatCodes.forEach { CodeCard(it.description.ifBlank { "金手指" }, it.code) }
        v.baiduUrl?.takeIf { it.isNotBlank() }?.let { NetdiskCard("百度网盘", it, v.baiduPassword) }
        v.cloudUrl?.takeIf { it.isNotBlank() }?.let { NetdiskCard("云盘", it, v.cloudPassword) }
    }
}

/** 一条可复制的码（解压密码 / 金手指）。 */
@Composable
private fun CodeCard(title: String, code: String) {
    // The clipboard from LocalClipboard is written through suspending calls, so the copy button
    // launches a coroutine in a scope tied to this card and passes it the clipboard and the code.
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    CardContainer(modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, style = AppTheme.typography.bodySmall, color = AppTheme.colors.textSecondary)
                Text(code, style = AppTheme.typography.titleSmall)
            }
            Button(onClick = { scope.launch(block = GameDetailScreenCodeCardClosure1x1x1x1(clipboard, code)) }, type = ButtonType.Ghost, size = ButtonSize.Small) {
                Text("复制")
            }
        }
    }
}

/** 网盘链接与提取码，各自可复制。 */
@Composable
private fun NetdiskCard(name: String, url: String, pwd: String?) {
    // This uses the same clipboard pattern as CodeCard, with one button for the url and one for
    // the extraction code.
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    CardContainer(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Cloud, null, tint = AppTheme.colors.primary)
                Text(name, Modifier.weight(1f).padding(start = 8.dp), style = AppTheme.typography.titleSmall)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(url, Modifier.weight(1f), style = AppTheme.typography.bodySmall, maxLines = 1)
                Button(onClick = { scope.launch(block = GameDetailScreenNetdiskCardClosure1x2x2x1x1(clipboard, url)) }, type = ButtonType.Ghost, size = ButtonSize.Small) {
                    Text("复制链接")
                }
            }
            // The extraction code row is left out when pwd is null or blank.
            if (!pwd.isNullOrBlank()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("提取码 $pwd", Modifier.weight(1f), style = AppTheme.typography.bodySmall)
                    Button(onClick = { scope.launch(block = GameDetailScreenNetdiskCardClosure1x2x4x1x1x1(clipboard, pwd)) }, type = ButtonType.Ghost, size = ButtonSize.Small) {
                        Text("复制")
                    }
                }
            }
        }
    }
}

/** 相关推荐：横向滚动的封面 + 标题。 */
@Composable
private fun RelatedSection(games: List<Game>, onGameClick: (String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("相关推荐", style = AppTheme.typography.titleMedium)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Cards are keyed by game id, so each card keeps its place when the list changes order
            // or size.
            items(
                games.size,
                key = GameDetailScreenRelatedSectionLambdaInlinedItemsDefaultClosure0x0x0x2({ (it as Game).id }, games),
                contentType = GameDetailScreenRelatedSectionLambdaInlinedItemsDefaultClosure0x0x0x3(
                    GameDetailScreenRelatedSectionLambdaInlinedItemsDefaultClosure0x0x0x1,
                    games,
                ),
                itemContent = {
                    GameDetailScreenRelatedSectionLambdaInlinedItemsDefaultClosure0x0x0x4(games) { g ->
                        GameDetailScreenRelatedSectionClosure1x1x1x2x1x1(onGameClick, g)()
                    }(this, it)
                },
            )
        }
    }
}
