/*
 * Builds the home screen's parts in Compose: a promotion banner that falls back to a bundled
 * image, a two-by-two grid of category cards, a two-tab feed toggle, and a generic paged feed
 * list. HomeFeedList is the only part with state. It owns one LazyListState and derives three
 * things from it: whether the end of the list is near (which triggers onLoadMore), the first
 * visible index (passed to the caller), and whether to show a back-to-top button. The list always
 * starts with the header, then shows skeleton cards, an error message or the loaded items
 * according to ContentListUiState. Both skeleton layouts use the shimmer modifier at the bottom of
 * the file.
 */
package com.quanebex.acg.ui.foryou

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.composed
import com.quanebex.acg.R
import com.quanebex.acg.data.model.PromotionConfig
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.PullRefreshBox
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.content.ContentListUiState
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme
import kotlinx.coroutines.launch

@Composable
fun HomeBanner(
    promotion: PromotionConfig?,
    onPromotionClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = AppTheme.shapes.large
    // The aspect ratio is applied before the padding, so 16:9 holds for the outer box, not the
    // picture. At 360dp wide the box is 202.5dp tall and the clipped image is 328 by 186.5dp. Both
    // branches share this modifier, so the banner keeps its size when the promotion changes.
    val containerModifier = modifier
        .fillMaxWidth()
        .aspectRatio(16f / 9f)
        .padding(horizontal = 16.dp, vertical = 8.dp)
        .clip(shape)

    // A promotion is shown only when it is non-null and active; otherwise the bundled drawable
    // appears and nothing is clickable. A blank title falls back to a fixed content description.
    if (promotion != null && promotion.isActive) {
        NetworkImage(
            url = promotion.imageUrl,
            contentDescription = promotion.title.ifBlank { "促销" },
            modifier = containerModifier.clickable { onPromotionClick(promotion.linkUrl) },
            contentScale = ContentScale.Crop,
        )
    } else {
        Image(
            painter = painterResource(id = R.drawable.home_banner),
            contentDescription = "首页横幅",
            modifier = containerModifier,
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun CategoryGrid(
    onGame: () -> Unit,
    onNovel: () -> Unit,
    onComic: () -> Unit,
    onAnime: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One painter is loaded here and shared by all four cards instead of being resolved once per
    // card.
    val character = painterResource(id = R.drawable.home_category_char)
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each card gets weight 1, so the two cards split what is left of the row after the 12dp
        // gap equally.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.fillMaxWidth()) {
            CategoryCard(
                title = "游戏",
                icon = Icons.Emulator,
                background = Color(0xFF6366F1),
                character = character,
                onClick = onGame,
                modifier = Modifier.weight(1f),
            )
            CategoryCard(
                title = "小说",
                icon = Icons.Bookmark,
                background = Color(0xFFEC4899),
                character = character,
                onClick = onNovel,
                modifier = Modifier.weight(1f),
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.fillMaxWidth()) {
            CategoryCard(
                title = "漫画",
                icon = Icons.Category,
                background = Color(0xFF10B981),
                character = character,
                onClick = onComic,
                modifier = Modifier.weight(1f),
            )
            CategoryCard(
                title = "动漫",
                icon = Icons.Play,
                background = Color(0xFFF59E0B),
                character = character,
                onClick = onAnime,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun CategoryCard(
    title: String,
    icon: ImageVector,
    background: Color,
    character: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background and clickable, so both the fill and the click ripple follow the
    // rounded shape. Height is fixed at 80dp, and the width comes from the caller's weight.
    Box(
        modifier = modifier
            .height(80.dp)
            .clip(AppTheme.shapes.medium)
            .background(background)
            .clickable(onClick = onClick),
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Icon(icon, null, modifier = Modifier.size(24.dp), tint = Color.White)
            Text(title, color = Color.White, style = AppTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        }
        // Drawn after the Row, so it sits on top if the two overlap. The 4dp padding inside the
        // 60dp box leaves 52dp for the picture, and Fit keeps its aspect ratio.
        Image(
            painter = character,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(60.dp)
                .padding(4.dp),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
fun FeedToggle(hot: Boolean, onSelect: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both tabs read the single hot flag, so exactly one of them is selected. The first tab
        // reports false and the second reports true.
        FeedTab(label = "最新", icon = Icons.Schedule, selected = !hot) { onSelect(false) }
        FeedTab(label = "热门", icon = Icons.Star, selected = hot) { onSelect(true) }
    }
}

@Composable
private fun FeedTab(label: String, icon: ImageVector, selected: Boolean, onClick: () -> Unit) {
    // Clicks run with indication set to null, so no ripple is drawn. The remembered source keeps
    // the same interaction object across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val fg = if (selected) AppTheme.colors.onPrimary else AppTheme.colors.textSecondary
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(if (selected) AppTheme.colors.primary else AppTheme.colors.surfaceVariant)
            .then(if (selected) Modifier else Modifier.border(1.dp, AppTheme.colors.textTertiary.copy(alpha = 0.3f), RoundedCornerShape(20.dp)))
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Icon(icon, null, Modifier.size(16.dp), tint = fg)
        Text(
            label,
            color = fg,
            style = AppTheme.typography.labelLarge,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
        )
    }
}

@Composable
fun <T> HomeFeedList(
    uiState: ContentListUiState<T>,
    onLoadMore: () -> Unit,
    itemKey: (T) -> Any,
    modifier: Modifier = Modifier,
    onFirstVisibleIndex: (Int) -> Unit = {},
    portraitSkeleton: Boolean = false,
    refreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    header: @Composable () -> Unit,
    itemContent: @Composable (T) -> Unit,
) {
    val listState = rememberLazyListState()

    // derivedStateOf recomposes readers only when the boolean flips, not on every layout pass
    // during a scroll.
    val reachedEnd by remember {
        derivedStateOf {
            // Indices count the header at position 0 as well as skeleton, error and loading-more
            // rows. With 23 items in total, the flag turns true once index 20 is visible. With
            // only the header laid out, 0 >= -2 also makes it true.
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisible >= listState.layoutInfo.totalItemsCount - 3
        }
    }

    // Keyed on the boolean and the loaded page, so onLoadMore runs when reachedEnd turns true or when
    // a page arrives while the end is still in view, not on every scroll frame.
    LaunchedEffect(reachedEnd, (uiState as? ContentListUiState.Success)?.page) {
        if (reachedEnd) onLoadMore()
    }

    LaunchedEffect(listState) {
        // snapshotFlow emits only when the index actually changes, so the callback runs once per
        // change and not on every frame. Keying on listState keeps a single collector alive for
        // the life of this list state.
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect { index -> onFirstVisibleIndex(index) }
    }

    val coroutine = rememberCoroutineScope()
    val showBackToTop by remember {
        // The button appears once the header and at least two more rows have scrolled off, that
        // is, when the first visible index reaches 3.
        derivedStateOf { listState.firstVisibleItemIndex >= 3 }
    }

    PullRefreshBox(
        refreshing = refreshing,
        onRefresh = onRefresh,
        modifier = modifier.fillMaxSize(),
    ) {
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The fixed key keeps the header's identity, and any state inside it, while the
            // content below switches between loading, error and success.
            item(key = "home_header") { header() }
            when (uiState) {
                is ContentListUiState.Loading -> items(4) {
                    Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                        if (portraitSkeleton) PortraitCardSkeleton() else GameCardSkeleton()
                    }
                }
                is ContentListUiState.Error -> {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(200.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(uiState.message, color = AppTheme.colors.textSecondary)
                        }
                    }
                }
                is ContentListUiState.Success -> {
                    val list = uiState.items
                    // Keys come from itemKey and must be unique within the list. They must also
                    // differ from the header's string key, because LazyColumn rejects duplicate
                    // keys at runtime.
                    items(list.size, key = { i -> itemKey(list[i]) }) { i ->
                        itemContent(list[i])
                    }
                    // The indicator is appended after the items while the next page loads, so it
                    // occupies the slots that the end-of-list check counts.
                    if (uiState.loadingMore) {
                        item { LoadingMoreIndicator() }
                    }
                }
            }
        }

        AnimatedVisibility(
            visible = showBackToTop,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp),
        ) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(AppTheme.colors.primary)
                    .clickable { coroutine.launch { listState.animateScrollToItem(0) } },
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.ArrowUp, "回到顶部", tint = AppTheme.colors.onPrimary)
            }
        }
    }
}

/** 横屏内容卡骨架（16:9 排版）。 */
@Composable
private fun GameCardSkeleton() {
    // Lays out a title bar, a row of three 16:9 thumbnails, three tag chips and a shorter caption
    // line. Every block is clipped before shimmer so the gradient keeps the rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surfaceVariant)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Box(Modifier.fillMaxWidth(0.7f).height(18.dp).clip(AppTheme.shapes.small).shimmer())
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), modifier = Modifier.fillMaxWidth()) {
            repeat(3) { Box(Modifier.weight(1f).aspectRatio(16f / 9f).clip(AppTheme.shapes.medium).shimmer()) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            repeat(3) { Box(Modifier.width(48.dp).height(18.dp).clip(AppTheme.shapes.small).shimmer()) }
        }
        Box(Modifier.fillMaxWidth(0.5f).height(14.dp).clip(AppTheme.shapes.small).shimmer())
    }
}

/** 竖屏内容卡骨架（封面 + 标题/副标题/标签）。 */
@Composable
private fun PortraitCardSkeleton() {
    // With a 90dp width and a 3:4 ratio, the cover placeholder is 120dp tall. The text column
    // takes the remaining width through its weight.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surfaceVariant)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Box(Modifier.width(90.dp).aspectRatio(3f / 4f).clip(AppTheme.shapes.small).shimmer())
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Box(Modifier.fillMaxWidth(0.85f).height(18.dp).clip(AppTheme.shapes.small).shimmer())
            Box(Modifier.fillMaxWidth(0.5f).height(14.dp).clip(AppTheme.shapes.small).shimmer())
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                repeat(3) { Box(Modifier.width(44.dp).height(16.dp).clip(AppTheme.shapes.small).shimmer()) }
            }
            Box(Modifier.fillMaxWidth(0.6f).height(14.dp).clip(AppTheme.shapes.small).shimmer())
        }
    }
}

/** 骨架屏闪烁动画：background shimmer 效果。 */
private fun Modifier.shimmer(): Modifier = composed {
    // composed gives each modified box its own remembered transition, so every placeholder runs
    // its own infinite animation.
    val transition = rememberInfiniteTransition(label = "shimmer")
    // The tween keeps its default easing, so the sweep is not linear in time. Restart jumps
    // straight back to 0 after each 1200ms pass instead of reversing.
    val translate by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200),
            repeatMode = RepeatMode.Restart,
        ),
        label = "shimmer_x",
    )
    // All three stops are the surface color at different alphas, so the sweep only changes how
    // strongly the surface shows over each block.
    val base = AppTheme.colors.surface
    val shimmerColors = listOf(
        base.copy(alpha = 0.4f),
        base.copy(alpha = 0.9f),
        base.copy(alpha = 0.4f),
    )
    // The gradient always spans 1000px and ends at translate, so its bright middle stop sits at
    // translate minus 500. At translate 0 the midpoint is at x = -500, and at translate 1000 it is
    // at x = 500.
    background(
        Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(translate - 1000f, 0f),
            end = Offset(translate, 0f),
        ),
    )
}
