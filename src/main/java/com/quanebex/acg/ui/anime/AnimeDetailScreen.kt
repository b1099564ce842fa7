/*
 * Shows one anime's detail page and routes user actions to AnimeDetailViewModel and the navigation
 * callbacks. The view model loads whenever animeId changes and exposes the detail state, the
 * episode list and related animes as separate flows, which the screen collects with lifecycle
 * awareness. Like and favorite buttons appear only once the detail has loaded. A purchase first
 * opens a confirmation dialog whose pending choice survives recreation; confirming hands that
 * choice to the view model along with onOpenLogin.
 */
package com.quanebex.acg.ui.anime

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
import com.quanebex.acg.data.model.Anime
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
import com.quanebex.acg.ui.content.PurchaseCard
import com.quanebex.acg.ui.content.RelatedItem
import com.quanebex.acg.ui.content.RelatedRow
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

/**
 * Anime detail (by id or slug): info and play button, purchase of the whole anime or one episode,
 * the episodes, related animes; like and favorite in the top bar. [onPlay] takes the anime's slug,
 * which the player and its endpoints use.
 */
@Composable
fun AnimeDetailScreen(
    animeId: String,
    onBack: () -> Unit,
    onPlay: (animeSlug: String, episodeNo: Int) -> Unit,
    onAnimeClick: (id: String) -> Unit,
    onOpenLogin: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AnimeDetailViewModel = hiltViewModel(),
) {
    // Keyed on animeId, so opening another anime in the same screen loads again, while a plain
    // recomposition does not.
    LaunchedEffect(animeId) { viewModel.load(animeId) }
    val ui by viewModel.uiState.collectAsStateWithLifecycle()
    val episodes by viewModel.episodes.collectAsStateWithLifecycle()
    val related by viewModel.related.collectAsStateWithLifecycle()
    // Null until the state is Success, which hides both the top-bar actions and the dialog.
    val anime = (ui as? AnimeDetailUiState.Success)?.anime
    // Null: no dialog; 0: the whole anime; otherwise the episode to buy.
    var confirmEpisode by rememberSaveable { mutableStateOf<Int?>(null) }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                title = anime?.title ?: "详情",
                onBack = onBack,
                actions = {
                    if (anime != null) {
                        // The filled icon shows only when isLiked is true; null counts as not
                        // liked.
                        IconButton(onClick = viewModel::toggleLike) {
                            Icon(
                                if (anime.isLiked == true) Icons.ThumbUp else Icons.ThumbUpOutline,
                                "点赞",
                                tint = if (anime.isLiked == true) AppTheme.colors.primary else AppTheme.colors.textSecondary,
                            )
                        }
                        // Favorited shows the filled heart in the error colour; null counts as not
                        // favorited.
                        IconButton(onClick = viewModel::toggleFavorite) {
                            Icon(
                                if (anime.isFavorited == true) Icons.Heart else Icons.HeartOutline,
                                "收藏",
                                tint = if (anime.isFavorited == true) AppTheme.colors.error else AppTheme.colors.textSecondary,
                            )
                        }
                    }
                },
            )
        },
    ) { inner ->
        Box(Modifier.fillMaxSize().padding(inner)) {
            // Loading and Error fill the area with a centred spinner or message; Success builds
            // the scrolling list.
            when (val state = ui) {
                is AnimeDetailUiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularLoading(size = 32.dp) }
                is AnimeDetailUiState.Error -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(state.message, color = AppTheme.colors.textSecondary) }
                is AnimeDetailUiState.Success -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    val a = state.anime
                    // Fixed item keys keep each section's identity as other sections appear or
                    // disappear.
                    item(key = "info") {
                        // Plays the first listed episode, or episode 1 when the list is empty.
                        InfoSection(a, onPlay = { onPlay(a.slug, episodes.firstOrNull()?.episodeNo ?: 1) })
                    }
                    // The card shows only when needsPurchase holds; its button asks for the whole
                    // anime by setting 0.
                    if (a.needsPurchase) {
                        item(key = "buy") {
                            PurchaseCard(
                                priceText = a.displayPrice,
                                hint = "购买后可观看全部剧集",
                                error = viewModel.purchaseError,
                                pricing = a.pricing,
                                onBuy = { confirmEpisode = 0 },
                            )
                        }
                    }
                    if (episodes.isNotEmpty()) {
                        item(key = "episodes") {
                            // The third argument is a buy callback only while needsPurchase holds,
                            // and null otherwise; the fourth plays the given episode by slug and
                            // number.
                            EpisodeStrip(
                                episodes,
                                -1,
                                if (a.needsPurchase) { ep -> confirmEpisode = ep } else null,
                                { ep -> onPlay(a.slug, ep) },
                            )
                        }
                    }
                    if (related.isNotEmpty()) {
                        item(key = "related") {
                            // Related animes are reduced to id, cover and title; a click passes
                            // the id to onAnimeClick.
                            RelatedRow(
                                title = "相关动漫",
                                items = related.map { RelatedItem(it.id, it.coverUrl, it.title) },
                                onClick = onAnimeClick,
                            )
                        }
                    }
                }
            }

            // Copied to a local val so the smart cast to non-null holds inside the lambdas below.
            val buying = confirmEpisode
            // A pending choice is kept while the detail is not loaded, so the dialog returns once
            // it loads again.
            if (buying != null && anime != null) {
                // Only the whole-anime message quotes displayPrice. Confirming clears the choice
                // first, then maps 0 to null, so 0 buys the whole anime and 3 buys episode 3
                // through viewModel.purchase.
                ConfirmDialog(
                    title = "确认购买",
                    message = if (buying == 0) "将从账户余额支付 ¥${anime.displayPrice} 购买全部，是否继续？"
                    else "将从账户余额支付购买第${buying}集，是否继续？",
                    loading = viewModel.purchasing,
                    onConfirm = {
                        confirmEpisode = null
                        viewModel.purchase(buying.takeIf { it > 0 }, onOpenLogin)
                    },
                    onDismiss = { confirmEpisode = null },
                )
            }
        }
    }
}

/**
 * Header block with cover, title, status, meta chips, four counters, play button and description;
 * the cover, category, studio and description are skipped when their text is empty.
 */
@Composable
private fun InfoSection(anime: Anime, onPlay: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            // With no cover there is no image slot, so the text column takes the full width.
            if (anime.coverUrl.isNotEmpty()) {
                // A width of 120dp at aspect 0.75 gives a cover 160dp tall.
                NetworkImage(
                    url = anime.coverUrl,
                    contentDescription = anime.title,
                    modifier = Modifier.width(120.dp).aspectRatio(0.75f),
                    shape = AppTheme.shapes.large,
                )
            }
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(anime.title, style = AppTheme.typography.h4)
                Text(anime.statusText, style = AppTheme.typography.bodySmall, color = AppTheme.colors.textSecondary)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    if (anime.categoryName.isNotEmpty()) MetaChip(anime.categoryName)
                    // Studio uses isNotBlank, so a whitespace-only studio is skipped too, unlike
                    // the category check.
                    if (anime.studio.isNotBlank()) MetaChip(anime.studio)
                    anime.featureTags.forEach { MetaChip(it) }
                }
            }
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            CountItem(Icons.RemoveRedEye, anime.viewCount)
            CountItem(Icons.ThumbUp, anime.likeCount)
            CountItem(Icons.Star, anime.favoriteCount)
            CountItem(Icons.Comment, anime.commentCount)
        }
        // Calls the onPlay given by the caller, which here plays the first episode.
        Button(
            onClick = onPlay,
            size = ButtonSize.Large,
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletonsAnimeDetailScreen.`lambda$378428548`,
        )
        if (anime.description.isNotEmpty()) {
            Text(anime.description, style = AppTheme.typography.bodyMedium)
        }
    }
}
