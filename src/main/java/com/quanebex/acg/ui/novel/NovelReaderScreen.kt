/*
 * Shows one novel chapter for reading, with a chapter drawer, a font-size bar and a paywall for
 * locked chapters. Loading runs through the view model when novelId or chapterNumber change. After
 * that, the text buttons, the paywall and the drawer all move between chapters through
 * viewModel.goToChapter, and the chapter shown comes from the Success state. Font size and the
 * visibility of the drawer and settings live in saved local state. A disposable effect hides the
 * system bars while the screen is composed. ChapterDrawer is drawn after the Scaffold in the same
 * Box, so it covers both bars.
 */
package com.quanebex.acg.ui.novel

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.NovelChapter
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonType
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.IconButton
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.content.ChapterPaywall
import com.quanebex.acg.ui.theme.AppTheme

/**
 * 小说阅读页：正文（字号可调）、上一章/下一章、目录抽屉；付费且不可看的章节显示购买页。
 */
@Composable
fun NovelReaderScreen(
    novelId: String,
    chapterNumber: Int,
    onBack: () -> Unit,
    onOpenMembership: () -> Unit,
    onOpenLogin: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: NovelReaderViewModel = hiltViewModel(),
) {
    // This runs again only when the navigation arguments change; moving between chapters inside
    // the screen goes through goToChapter instead.
    LaunchedEffect(novelId, chapterNumber) { viewModel.load(novelId, chapterNumber) }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val chapters by viewModel.chapters.collectAsStateWithLifecycle()
    var showDrawer by rememberSaveable { mutableStateOf(false) }
    var showSettings by rememberSaveable { mutableStateOf(false) }
    // Starts at 18sp. The value is held above ChapterText, so it survives chapter changes and
    // recreation.
    var fontSize by rememberSaveable { mutableIntStateOf(18) }

    // 沉浸阅读：进入时隐藏系统栏，离开时恢复。
    val activity = LocalContext.current as? Activity
    // Keyed on Unit, so the bars are hidden once per entry to the screen, not once per chapter.
    DisposableEffect(Unit) {
        val window = activity?.window
        // A null window, when the context is not an Activity, simply skips the hiding.
        window?.let { WindowInsetsControllerCompat(it, it.decorView).hide(WindowInsetsCompat.Type.systemBars()) }
        // DisposableEffect requires this last expression to be its dispose result, which runs when
        // the screen leaves composition. It receives the same possibly-null window.
        NovelReaderScreenNovelReaderScreenLambdaInlinedOnDisposeClosure21x0x1(window)
    }

    // This is null while loading or after an error. The title then falls back to 阅读, and the
    // drawer's current chapter falls back to chapterNumber.
    val success = uiState as? NovelReaderUiState.Success
    Box(modifier.fillMaxSize()) {
        Scaffold(
            topBar = {
                TopBar(
                    title = success?.chapter?.title ?: "阅读",
                    onBack = onBack,
                    actions = {
                        IconButton(onClick = { showDrawer = true }, content = ComposableSingletonsNovelReaderScreenKt.menuIcon)
                        IconButton(onClick = { showSettings = !showSettings }, content = ComposableSingletonsNovelReaderScreenKt.settingsIcon)
                    },
                )
            },
            bottomBar = {
                // 字号设置：12–32sp，每次 2sp。
                if (showSettings) {
                    // The row is composed only while showSettings is true, which the settings icon
                    // toggles.
                    Row(
                        Modifier.fillMaxWidth().background(AppTheme.colors.surface).padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Steps down by 2 and clamps at 12: from 18, three taps reach 12, and
                        // further taps stay at 12.
                        Button(
                            onClick = { fontSize = (fontSize - 2).coerceAtLeast(12) },
                            type = ButtonType.Secondary,
                            modifier = Modifier.weight(1f),
                            content = ComposableSingletonsNovelReaderScreenKt.decreaseFontLabel,
                        )
                        Text("$fontSize", color = AppTheme.colors.textPrimary)
                        // Steps up by 2 and clamps at 32: from 18, seven taps reach 32. Starting
                        // from 18 keeps the value even.
                        Button(
                            onClick = { fontSize = (fontSize + 2).coerceAtMost(32) },
                            modifier = Modifier.weight(1f),
                            content = ComposableSingletonsNovelReaderScreenKt.increaseFontLabel,
                        )
                    }
                }
            },
        ) { padding ->
            when (val state = uiState) {
                is NovelReaderUiState.Loading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    CircularLoading(size = 32.dp)
                }
                is NovelReaderUiState.Error -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    Text(state.message, color = AppTheme.colors.textSecondary)
                }
                is NovelReaderUiState.Success -> {
                    val chapter = state.chapter
                    // 付费且不可看：购买页（可回上一章）。
                    if (chapter.isLocked && !chapter.isViewable) {
                        // The paywall replaces the text. Purchase passes onOpenLogin along, and
                        // the previous-chapter action goes through goToChapter with prevChapter,
                        // enabled by hasPrevious.
                        ChapterPaywall(
                            chapterTitle = chapter.title,
                            purchasing = viewModel.purchasing,
                            error = viewModel.purchaseError,
                            onPurchase = { viewModel.purchase(onOpenLogin) },
                            onOpenMembership = onOpenMembership,
                            hasPrevious = chapter.hasPrevious,
                            onPrevious = { viewModel.goToChapter(chapter.prevChapter) },
                            modifier = Modifier.padding(padding),
                        )
                    } else {
                        // openAtEnd comes from the state and makes ChapterText start at the bottom
                        // of the chapter.
                        ChapterText(chapter, state.openAtEnd, fontSize, { viewModel.goToChapter(it) }, Modifier.padding(padding))
                    }
                }
            }
        }
        // Drawn after the Scaffold, so it lies on top. Selecting a chapter closes the drawer
        // before navigating.
        if (showDrawer) {
            ChapterDrawer(
                chapters = chapters,
                currentSort = success?.chapter?.sort ?: chapterNumber,
                onSelect = {
                    showDrawer = false
                    viewModel.goToChapter(it)
                },
                onDismiss = { showDrawer = false },
            )
        }
    }
}

/**
 * Renders the title, the body and the previous/next buttons in one scrolling column. onGoToChapter
 * receives the target chapter number, which is prevChapter or nextChapter.
 */
@Composable
private fun ChapterText(
    chapter: NovelChapter,
    openAtEnd: Boolean,
    fontSize: Int,
    onGoToChapter: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // 每章重新进入组合（其间为 Loading），滚动从头开始；openAtEnd 时从章末开始。
    val scroll = rememberScrollState()
    // Keyed on Unit, so the jump to the end happens once per composition of ChapterText, not again
    // when the font size changes.
    LaunchedEffect(Unit) { if (openAtEnd) scroll.scrollTo(scroll.maxValue) }
    Column(
        modifier.fillMaxSize().background(AppTheme.colors.background).verticalScroll(scroll).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(chapter.title, style = AppTheme.typography.titleMedium, color = AppTheme.colors.textPrimary)
        // Line height follows the font size at 1.8 times: 18sp text gets 32.4sp lines.
        Text(chapter.content, fontSize = fontSize.sp, lineHeight = (fontSize * 1.8f).sp, color = AppTheme.colors.textPrimary)
        // With neither neighbour the row is empty. With one, that button's weight gives it the
        // full width.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // 0 表示没有上一章 / 下一章。
            if (chapter.hasPrevious) {
                Button(
                    onClick = { onGoToChapter(chapter.prevChapter) },
                    type = ButtonType.Secondary,
                    modifier = Modifier.weight(1f),
                    content = ComposableSingletonsNovelReaderScreenKt.previousChapterLabel,
                )
            }
            if (chapter.hasNext) {
                Button(
                    onClick = { onGoToChapter(chapter.nextChapter) },
                    modifier = Modifier.weight(1f),
                    content = ComposableSingletonsNovelReaderScreenKt.nextChapterLabel,
                )
            }
        }
    }
}

/** 目录抽屉：左侧章节列表，点遮罩关闭，当前章高亮。 */
@Composable
private fun ChapterDrawer(
    chapters: List<NovelChapter>,
    currentSort: Int,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // The scrim is black at 40% alpha, and a tap on it outside the panel calls onDismiss.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)).clickable(onClick = onDismiss)) {
        // The panel is full height and 280dp wide on the left, drawn over the scrim.
        Column(
            Modifier.fillMaxHeight().width(280.dp).background(AppTheme.colors.surface).clickable(enabled = false) {},
        ) {
            Text("目录", style = AppTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
            // weight(1f) lets the list fill the height below the title and scroll inside it.
            LazyColumn(Modifier.weight(1f)) {
                // One item per chapter; chapters.size is the item count, and the key lambda passed
                // in returns the chapter's id.
                items(
                    chapters.size,
                    key = NovelReaderScreenChapterDrawerLambdaInlinedItemsDefaultClosure3x0x0x0x0x2({ (it as NovelChapter).id }, chapters),
                    contentType = NovelReaderScreenChapterDrawerLambdaInlinedItemsDefaultClosure3x0x0x0x0x3(
                        NovelReaderScreenChapterDrawerLambdaInlinedItemsDefaultClosure3x0x0x0x0x1,
                        chapters,
                    ),
                    itemContent = { NovelReaderScreenChapterDrawerLambdaInlinedItemsDefaultClosure3x0x0x0x0x4(chapters, currentSort, onSelect)(this, it) },
                )
            }
        }
    }
}
