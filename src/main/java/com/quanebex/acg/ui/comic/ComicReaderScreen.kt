/*
 * Shows one comic chapter for reading. It asks the view model to load the chapter and collects its
 * UI state and the list of chapter numbers. It then shows a paywall, a horizontal pager or a
 * vertical scrolling strip. A saved flag controls immersive mode: it hides or shows the system
 * bars through the window's insets controller, and a tap anywhere on the content flips it. The
 * previous and next chapter numbers are computed once in the screen and passed down, with 0
 * meaning there is none, and every chapter jump goes through the view model's goToChapter.
 */
package com.quanebex.acg.ui.comic

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.ComicChapterDetail
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonType
import com.quanebex.acg.ui.component.CircularLoading
import com.quanebex.acg.ui.component.IconButton
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.content.ChapterPaywall
import com.quanebex.acg.ui.content.rememberBackSwipeToPrevChapter
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme
import kotlinx.coroutines.launch

@Composable
fun ComicReaderScreen(
    comicId: String,
    chapterNumber: Int,
    onBack: () -> Unit,
    onOpenMembership: () -> Unit,
    onOpenLogin: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ComicReaderViewModel = hiltViewModel(),
) {
    // Keyed on both arguments, so load runs only when the comic or chapter argument changes, not
    // on every recomposition; moving between chapters inside the screen goes through goToChapter
    // instead.
    LaunchedEffect(comicId, chapterNumber) { viewModel.load(comicId, chapterNumber) }

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // 章节序号列表，用于计算上/下一章。
    val chapterSorts by viewModel.chapterSorts.collectAsStateWithLifecycle()

    // 默认条漫；为 true 时切换到分页。rememberSaveable 保存，配置变化后保留。
    var pageMode by rememberSaveable { mutableStateOf(false) }

    // 沉浸阅读：单击中间切换全屏（隐藏状态栏、导航栏与工具栏）；
    // barsVisible=true=全屏（工具栏隐藏），false=呼出工具栏并显示系统栏。
    var barsVisible by rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    // When the context is not itself an Activity, activity is null, the effect below finds no
    // window and the system bars are left untouched.
    val activity = context as? Activity
    // The effect restarts on every change of barsVisible: the previous run's onDispose shows the
    // bars, then the new run applies the current state. Leaving the screen also disposes it, so
    // the system bars end up visible on exit.
    DisposableEffect(barsVisible) {
        val window = activity?.window
        if (window != null) {
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            // With this behaviour an edge swipe brings hidden bars back only temporarily and does
            // not change barsVisible.
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            if (barsVisible) {
                controller.hide(WindowInsetsCompat.Type.systemBars())
            } else {
                controller.show(WindowInsetsCompat.Type.systemBars())
            }
        }
        onDispose {
            window?.let {
                WindowInsetsControllerCompat(it, it.decorView).show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    // Null while loading or on error; the top bar uses it for the title and for deciding whether
    // to offer the mode toggle.
    val success = uiState as? ComicReaderUiState.Success

    Scaffold(
        modifier = modifier,
        topBar = {
            // 全屏时（barsVisible=true）不显示工具栏，仅保留屏幕内容；点击中间呼出。
            if (!barsVisible) {
                // The title falls back to "阅读" until a chapter has loaded.
                TopBar(
                    title = success?.chapter?.title ?: "阅读",
                    onBack = onBack,
                    actions = {
                        if (success != null && success.chapter.pages.isNotEmpty()) {
                            IconButton(onClick = { pageMode = !pageMode }) {
                                Icon(
                                    imageVector = if (pageMode) Icons.Menu else Icons.Devices,
                                    contentDescription = "切换阅读模式",
                                    tint = AppTheme.colors.textPrimary,
                                )
                            }
                        }
                    },
                )
            }
        },
    ) { padding ->
        // 铺满整个内容区，点击切换工具栏与系统栏。
        val interaction = remember { MutableInteractionSource() }
        // Indication is null, so a tap flips barsVisible with no ripple; the shared interaction
        // source is remembered so it survives recomposition.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interaction,
                    indication = null,
                    onClick = { barsVisible = !barsVisible },
                ),
        ) {
        when (val state = uiState) {
            is ComicReaderUiState.Loading -> Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                CircularLoading(size = 32.dp)
            }
            is ComicReaderUiState.Error -> Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Text(state.message, color = AppTheme.colors.textSecondary)
            }
            is ComicReaderUiState.Success -> {
                // 有章节序号列表时取相邻序号（找不到则为 0）；
                // 列表为空时退化到序号 ±1。
                val currentNumber = state.chapter.chapterNumber
                // Example: with chapterSorts [1, 2, 4] and current 2, prev is 1 and next is 4;
                // with current 4, next is 0. With an empty list and current 1, prev is 0 and next
                // is 2, whether or not chapter 2 exists.
                val prevChapter = if (chapterSorts.isNotEmpty()) {
                    chapterSorts.lastOrNull { it < currentNumber } ?: 0
                } else {
                    currentNumber - 1
                }
                val nextChapter = if (chapterSorts.isNotEmpty()) {
                    chapterSorts.firstOrNull { it > currentNumber } ?: 0
                } else {
                    currentNumber + 1
                }
                // The paywall appears only when a chapter is locked and also not viewable; a
                // locked chapter that is viewable is read normally.
                if (state.chapter.isLocked && !state.chapter.isViewable) {
                    ChapterPaywall(
                        chapterTitle = state.chapter.title,
                        purchasing = viewModel.purchasing,
                        error = viewModel.purchaseError,
                        onPurchase = { viewModel.purchase(onOpenLogin) },
                        onOpenMembership = onOpenMembership,
                        hasPrevious = prevChapter >= 1,
                        onPrevious = { viewModel.goToChapter(prevChapter) },
                        modifier = Modifier.padding(padding),
                    )
                } else if (pageMode && state.chapter.pages.isNotEmpty()) {
                    // Page mode needs at least one page; otherwise the strip branch runs and shows
                    // its empty message.
                    PageMode(
                        detail = state.chapter,
                        prevChapter = prevChapter,
                        nextChapter = nextChapter,
                        openAtEnd = state.openAtEnd,
                        onGoToChapter = { chapter, atEnd -> viewModel.goToChapter(chapter, atEnd) },
                        modifier = Modifier.padding(padding),
                    )
                } else {
                    // No jumpToLastPage flag is passed here, so the strip never asks to open the
                    // target chapter at its end.
                    WebtoonMode(
                        detail = state.chapter,
                        prevChapter = prevChapter,
                        nextChapter = nextChapter,
                        onGoToChapter = { viewModel.goToChapter(it) },
                        modifier = Modifier.padding(padding),
                    )
                }
            }
        }
        }
    }
}

/** 条漫：纵向连续滚动（默认）。 */
@Composable
private fun WebtoonMode(
    detail: ComicChapterDetail,
    prevChapter: Int,
    nextChapter: Int,
    onGoToChapter: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bottom padding keeps the chapter navigation row clear of the screen's lower edge.
    LazyColumn(
        modifier = modifier.fillMaxSize().background(AppTheme.colors.background),
        contentPadding = PaddingValues(bottom = 16.dp),
    ) {
        if (detail.pages.isEmpty()) {
            item { Text("暂无图片内容", color = AppTheme.colors.textSecondary, modifier = Modifier.padding(16.dp)) }
        } else {
            // Keys use the page id, or the page number when the id is empty; lazy list keys must
            // be unique, so two pages with the same resulting key would collide.
            items(
                count = detail.pages.size,
                key = { i -> detail.pages[i].id.ifEmpty { detail.pages[i].pageNumber.toString() } },
            ) { i ->
                NetworkImage(
                    url = detail.pages[i].imageUrl,
                    contentDescription = "第${i + 1}页",
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        // The navigation row is appended after either the pages or the empty message, so it is
        // always the last item.
        item { ChapterNav(prevChapter, nextChapter, onGoToChapter) }
    }
}

/** 分页：左右滑动，一次只显示一页，点击由外层切换工具栏。 */
@Composable
private fun PageMode(
    detail: ComicChapterDetail,
    prevChapter: Int,
    nextChapter: Int,
    openAtEnd: Boolean,
    onGoToChapter: (chapterNumber: Int, jumpToLastPage: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val pages = detail.pages
    // openAtEnd 时从末页开始。
    val startIndex = if (openAtEnd) (pages.size - 1).coerceAtLeast(0) else 0
    // The page count is read through a lambda over pages, so the pager follows the size of the
    // current chapter's list.
    val pagerState = rememberPagerState(initialPage = startIndex, pageCount = { pages.size })
    val scope = rememberCoroutineScope()
    // 在首页继续回滑时打开上一章（并落在其末页）。
    val overscrollNested =
        rememberBackSwipeToPrevChapter(pagerState, prevChapter) { onGoToChapter(it, true) }
    Column(
        modifier = modifier.fillMaxSize().background(AppTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weight gives the pager all the height left after the control panel below it.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f).fillMaxWidth().nestedScroll(overscrollNested),
        ) { index ->
            NetworkImage(
                url = pages[index].imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize(),
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The slider holds the current page index; dragging launches an animated scroll to the
            // value truncated to an int. The upper bound is forced to at least 1 so the range is
            // never 0f..0f: one page gives 0..1, twelve pages give 0..11.
            Slider(
                value = pagerState.currentPage.toFloat(),
                onValueChange = { v -> scope.launch { pagerState.animateScrollToPage(v.toInt()) } },
                valueRange = 0f..(pages.size - 1).coerceAtLeast(1).toFloat(),
                colors = SliderDefaults.colors(
                    thumbColor = AppTheme.colors.primary,
                    activeTrackColor = AppTheme.colors.primary,
                    inactiveTrackColor = AppTheme.colors.surfaceVariant,
                ),
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shows a 1-based position, for example index 0 of 12 pages reads "1 / 12".
                Text(
                    text = "${pagerState.currentPage + 1} / ${pages.size}",
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.labelMedium,
                    modifier = Modifier.weight(1f),
                )
                // 末页时显示进入下一章的按钮。
                if (nextChapter >= 1 && pagerState.currentPage == pages.lastIndex) {
                    // False for jumpToLastPage, so the next chapter opens at its first page.
                    Button(
                        onClick = { onGoToChapter(nextChapter, false) },
                    ) {
                        Text("滑到底部继续 → 下一章")
                    }
                }
            }
        }
    }
}

/** 章节切换按钮（行）。 */
@Composable
private fun ChapterNav(prevChapter: Int, nextChapter: Int, onGoToChapter: (Int) -> Unit) {
    // Each button has weight 1f, so two buttons split the width, a single one fills the row, and
    // with neither the row is empty.
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Chapter numbers below 1 never get a button, matching the 0 that the screen uses when no
        // neighbouring chapter exists.
        if (prevChapter >= 1) { // 0 表示没有上一章
            Button(
                onClick = { onGoToChapter(prevChapter) },
                type = ButtonType.Secondary,
                modifier = Modifier.weight(1f),
            ) {
                Text("上一章")
            }
        }
        if (nextChapter >= 1) {
            Button(
                onClick = { onGoToChapter(nextChapter) },
                modifier = Modifier.weight(1f),
            ) {
                Text("下一章")
            }
        }
    }
}
