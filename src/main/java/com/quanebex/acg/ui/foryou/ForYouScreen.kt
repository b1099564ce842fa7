/*
 * Builds the home "for you" screen: a tab bar picks one of four content feeds (game, novel, comic,
 * anime), and each feed shows either a latest or a hot list. A per-tab boolean picks the list, and
 * the top bar and each feed header can both change it. Each feed reports its list's first visible
 * index into feedIndex, which makes the floating top bar crossfade between the tab bar and a
 * compact toggle. The help drawer is drawn over everything and closes itself before passing a
 * chosen item up.
 */
package com.quanebex.acg.ui.foryou

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.Anime
import com.quanebex.acg.data.model.Comic
import com.quanebex.acg.data.model.Game
import com.quanebex.acg.data.model.Novel
import com.quanebex.acg.data.model.PromotionConfig
import com.quanebex.acg.ui.anime.AnimeCard
import com.quanebex.acg.ui.comic.ComicCard
import com.quanebex.acg.ui.component.IconButton
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.content.ContentListViewModel
import com.quanebex.acg.ui.game.GameCard
import com.quanebex.acg.ui.novel.NovelCard
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Shared by the content spacer and both top-bar variants, so the feed starts exactly where the
 * overlaid bar ends.
 */
private val TopBarHeight = 48.dp

@Composable
fun ForYouScreen(
    onGameClick: (String) -> Unit,
    onNovelClick: (String) -> Unit,
    onComicClick: (String) -> Unit,
    onAnimeClick: (String) -> Unit,
    onSearchClick: () -> Unit,
    onGameFilter: () -> Unit,
    onNovelFilter: () -> Unit,
    onComicFilter: () -> Unit,
    onAnimeFilter: () -> Unit,
    onHelpClick: (String?) -> Unit,
    promotion: PromotionConfig?,
    onPromotionClick: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Values 0, 1 and 2 pick game, novel and comic; every other value falls to the anime branch.
    // rememberSaveable keeps the tab across configuration changes.
    var tabIndex by rememberSaveable { mutableIntStateOf(0) }
    var showHelp by rememberSaveable { mutableStateOf(false) }
    // 当前 feed 上报的列表索引：为 0 时顶栏显示 MainBar，否则显示 FeedToggle。
    var feedIndex by remember { mutableIntStateOf(0) }

    // True means that tab shows its hot list. There is one flag per tab, so switching tabs keeps
    // each tab's own choice, and the flags are saved like tabIndex.
    var gameExpanded by rememberSaveable { mutableStateOf(false) }
    var novelExpanded by rememberSaveable { mutableStateOf(false) }
    var comicExpanded by rememberSaveable { mutableStateOf(false) }
    var animeExpanded by rememberSaveable { mutableStateOf(false) }

    // The order must match the when branches below, because MainBar passes the position of the
    // tapped label straight into tabIndex.
    val tabs = listOf("游戏", "小说", "漫画", "动漫")
    // Any nonzero reported index, for example 3 after scrolling, makes this false and swaps
    // MainBar for FeedToggle.
    val isFirstFeed = feedIndex == 0
    // 每个 tab 各自保存推荐/热门切换状态
    val currentExpanded = when (tabIndex) {
        0 -> gameExpanded
        1 -> novelExpanded
        2 -> comicExpanded
        else -> animeExpanded
    }
    // Mirrors the when above so the top-bar toggle writes the same flag the active feed reads. For
    // example, tabIndex 1 with value true sets novelExpanded, and NovelFeed then switches to its
    // hot view model.
    val setCurrentExpanded: (Boolean) -> Unit = { value ->
        when (tabIndex) {
            0 -> gameExpanded = value
            1 -> novelExpanded = value
            2 -> comicExpanded = value
            else -> animeExpanded = value
        }
    }

    // Wraps the grid and banner as composable lambdas so every feed header can render the same
    // pieces without knowing the filter or promotion callbacks.
    val homeGrid = @Composable { CategoryGrid(onGameFilter, onNovelFilter, onComicFilter, onAnimeFilter) }
    val homeBanner = @Composable { HomeBanner(promotion = promotion, onPromotionClick = onPromotionClick) }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        contentAlignment = androidx.compose.ui.Alignment.TopStart,
    ) {
        // ── 1. 底层内容：顶部留空 TopBarHeight 让位给 TopBar ──
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            // statusBarsPadding is applied here and on the floating bar, so adding TopBarHeight
            // lines the feed up exactly beneath the bar.
            Spacer(Modifier.height(TopBarHeight))
            Box(Modifier.fillMaxSize()) {
                // Only the feed for the current tab is composed, so switching tabs removes the
                // previous feed's list from composition.
                when (tabIndex) {
                    // Each feed gets a setter for its own flag and writes its first visible index
                    // into the shared feedIndex.
                    0 -> GameFeed(gameExpanded, { gameExpanded = it }, { feedIndex = it }, onGameClick, homeBanner, homeGrid)

                    1 -> NovelFeed(novelExpanded, { novelExpanded = it }, { feedIndex = it }, onNovelClick, homeBanner, homeGrid)

                    2 -> ComicFeed(comicExpanded, { comicExpanded = it }, { feedIndex = it }, onComicClick, homeBanner, homeGrid)

                    else -> AnimeFeed(animeExpanded, { animeExpanded = it }, { feedIndex = it }, onAnimeClick, homeBanner, homeGrid)
                }
            }
        }

        // ── 2. 浮动 TopBar：同一容器内 MainBar ↔ FeedToggle 淡入淡出 ──
        Box(
            Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface)
                .statusBarsPadding(),
        ) {
            // Keyed on the boolean and not on feedIndex, so scrolling between nonzero indexes does
            // not restart the 200 ms fade.
            Crossfade(targetState = isFirstFeed, animationSpec = tween(200), label = "home_topbar") { atTop ->
                if (atTop) {
                    MainBar(
                        tabs = tabs,
                        selected = tabIndex,
                        onTab = { idx -> tabIndex = idx; feedIndex = 0 },
                        onHelp = { showHelp = true },
                        onSearchClick = onSearchClick,
                    )
                } else {
                    // Gives the toggle the same height as MainBar so the bar does not change size
                    // during the crossfade.
                    Box(Modifier.fillMaxWidth().height(TopBarHeight), contentAlignment = Alignment.Center) {
                        // Reads and writes the current tab's flag, so its state always matches the
                        // toggle inside that feed's header.
                        FeedToggle(
                            hot = currentExpanded,
                            onSelect = setCurrentExpanded,
                        )
                    }
                }
            }
        }

        // Declared last in the outer Box so it draws above both the feed and the floating bar. An
        // item click clears showHelp before forwarding the type.
        HelpDrawer(
            open = showHelp,
            onDismiss = { showHelp = false },
            onItemClick = { type ->
                showHelp = false
                onHelpClick(type)
            },
        )
    }
}

/**
 * Lays out a help icon, the centered tab labels and a search icon. The selected tab gets a
 * primary-tinted background at 10% alpha, bold text and the primary color, and the others use
 * textSecondary on a transparent background.
 */
@Composable
private fun MainBar(
    tabs: List<String>,
    selected: Int,
    onTab: (Int) -> Unit,
    onHelp: () -> Unit,
    onSearchClick: () -> Unit,
) {
    // weight(1f) 让 Tabs 占据两个图标按钮之间的剩余空间。
    Row(
        Modifier.fillMaxWidth().height(TopBarHeight).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onHelp) { Icon(Icons.Filled.AutoAwesome, contentDescription = null, Modifier.size(20.dp)) }
        // weight(1f) lets the label row take whatever width the two fixed icon buttons leave.
        Row(Modifier.weight(1f), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // The index i reported to onTab is the label's position in tabs, which
                // ForYouScreen stores directly as tabIndex.
                tabs.forEachIndexed { i, label ->
                    val sel = i == selected
                    // The clip comes before the background and clickable, so both the tint and the
                    // click ripple follow the rounded corners.
                    Box(
                        Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(if (sel) AppTheme.colors.primary.copy(alpha = 0.1f) else Color.Transparent)
                            .clickable { onTab(i) }
                            .padding(horizontal = 16.dp, vertical = 6.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            label,
                            style = AppTheme.typography.titleSmall,
                            fontWeight = if (sel) FontWeight.Bold else FontWeight.Normal,
                            color = if (sel) AppTheme.colors.primary else AppTheme.colors.textSecondary,
                        )
                    }
            }
        }
        IconButton(onClick = onSearchClick) { Icon(Icons.Filled.Search, contentDescription = null, Modifier.size(20.dp)) }
    }
}

/**
 * 首页各内容类型共用的列表顶部块：banner + 分类 grid + 推荐/热门切换 Tab。
 */
@Composable
private fun HomeFeedHeader(
    showHot: Boolean,
    onShowHotChange: (Boolean) -> Unit,
    banner: @Composable () -> Unit,
    grid: @Composable () -> Unit,
) {
    // Stacks the banner, the category grid, a 16 dp gap, the latest/hot toggle and a 4 dp gap, in
    // that order.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        banner()
        grid()
        Spacer(Modifier.height(16.dp))
        FeedToggle(showHot, onShowHotChange)
        Spacer(Modifier.height(4.dp))
    }
}

/**
 * Both view models are requested on every composition, so flipping showHot only changes which one
 * is collected. The other stays with its owner and is not recreated.
 */
@Composable
private fun GameFeed(showHot: Boolean, onShowHotChange: (Boolean) -> Unit, onIndexChange: (Int) -> Unit,
                     onClick: (String) -> Unit, banner: @Composable () -> Unit, grid: @Composable () -> Unit) {
    val latestVm: GameLatestViewModel = hiltViewModel()
    val hotVm: GameHotViewModel = hiltViewModel()
    // loadMore, refresh and both collected flows are bound to whichever view model is chosen here,
    // so a toggle swaps the list's data source and its paging actions together.
    val vm: ContentListViewModel<Game> = if (showHot) hotVm else latestVm
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value.
    val state by vm.uiState.collectAsStateWithLifecycle()
    val refreshing by vm.isRefreshing.collectAsStateWithLifecycle()
    // No portraitSkeleton is passed here, unlike the other three feeds, so HomeFeedList's default
    // applies to game cards.
    HomeFeedList(
        uiState = state,
        onLoadMore = vm::loadMore,
        itemKey = { it.id },
        onFirstVisibleIndex = onIndexChange,
        refreshing = refreshing,
        onRefresh = vm::refresh,
        header = { HomeFeedHeader(showHot, onShowHotChange, banner, grid) },
    ) { game -> GameCard(game, onClick = { onClick(game.id) }) }
}

/**
 * Follows the same latest/hot selection and wiring as GameFeed, using Novel view models and
 * NovelCard.
 */
@Composable
private fun NovelFeed(showHot: Boolean, onShowHotChange: (Boolean) -> Unit, onIndexChange: (Int) -> Unit,
                      onClick: (String) -> Unit, banner: @Composable () -> Unit, grid: @Composable () -> Unit) {
    val latestVm: NovelLatestViewModel = hiltViewModel()
    val hotVm: NovelHotViewModel = hiltViewModel()
    val vm: ContentListViewModel<Novel> = if (showHot) hotVm else latestVm
    val state by vm.uiState.collectAsStateWithLifecycle()
    val refreshing by vm.isRefreshing.collectAsStateWithLifecycle()
    // portraitSkeleton = true shows portrait placeholders while the novels load.
    HomeFeedList(
        uiState = state,
        onLoadMore = vm::loadMore,
        itemKey = { it.id },
        portraitSkeleton = true,
        onFirstVisibleIndex = onIndexChange,
        refreshing = refreshing, onRefresh = vm::refresh,
        header = { HomeFeedHeader(showHot, onShowHotChange, banner, grid) },
    ) { novel -> NovelCard(novel, onClick = { onClick(novel.id) }) }
}

/**
 * Follows the same pattern as NovelFeed, including the portrait skeleton, using the comic view
 * models and ComicCard.
 */
@Composable
private fun ComicFeed(showHot: Boolean, onShowHotChange: (Boolean) -> Unit, onIndexChange: (Int) -> Unit,
                      onClick: (String) -> Unit, banner: @Composable () -> Unit, grid: @Composable () -> Unit) {
    val latestVm: ComicLatestViewModel = hiltViewModel()
    val hotVm: ComicHotViewModel = hiltViewModel()
    val vm: ContentListViewModel<Comic> = if (showHot) hotVm else latestVm
    val state by vm.uiState.collectAsStateWithLifecycle()
    val refreshing by vm.isRefreshing.collectAsStateWithLifecycle()
    // Comic ids serve as item keys, so the list can keep item identity when refresh or loadMore
    // changes the list.
    HomeFeedList(
        uiState = state,
        onLoadMore = vm::loadMore,
        itemKey = { it.id },
        portraitSkeleton = true,
        onFirstVisibleIndex = onIndexChange,
        refreshing = refreshing, onRefresh = vm::refresh,
        header = { HomeFeedHeader(showHot, onShowHotChange, banner, grid) },
    ) { comic -> ComicCard(comic, onClick = { onClick(comic.id) }) }
}

/**
 * Follows the same pattern as ComicFeed, using the anime view models and AnimeCard. A card click
 * forwards only the item's id to onClick.
 */
@Composable
private fun AnimeFeed(showHot: Boolean, onShowHotChange: (Boolean) -> Unit, onIndexChange: (Int) -> Unit,
                      onClick: (String) -> Unit, banner: @Composable () -> Unit, grid: @Composable () -> Unit) {
    val latestVm: AnimeLatestViewModel = hiltViewModel()
    val hotVm: AnimeHotViewModel = hiltViewModel()
    val vm: ContentListViewModel<Anime> = if (showHot) hotVm else latestVm
    val state by vm.uiState.collectAsStateWithLifecycle()
    val refreshing by vm.isRefreshing.collectAsStateWithLifecycle()
    HomeFeedList(
        uiState = state,
        onLoadMore = vm::loadMore,
        itemKey = { it.id },
        portraitSkeleton = true,
        onFirstVisibleIndex = onIndexChange,
        refreshing = refreshing, onRefresh = vm::refresh,
        header = { HomeFeedHeader(showHot, onShowHotChange, banner, grid) },
    ) { anime -> AnimeCard(anime, onClick = { onClick(anime.id) }) }
}
