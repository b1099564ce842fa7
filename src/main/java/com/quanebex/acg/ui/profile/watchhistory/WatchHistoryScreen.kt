/*
 * Shows the user's watch history as a list that can be refreshed and extended, and starts playback
 * when an entry is tapped. WatchHistoryScreen collects the view model's state and passes it, with
 * the refresh and loadMore callbacks, to ContentListBody. ContentListBody hands each WatchHistory
 * to WatchHistoryItem. Each row shows the cover, the title, the last episode with its progress
 * text, and a ProgressBar filled from watchPercent.
 */
package com.quanebex.acg.ui.profile.watchhistory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.WatchHistory
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TopBar
import com.quanebex.acg.ui.content.ContentListBody
import com.quanebex.acg.ui.theme.AppTheme

/**
 * onPlay gets the anime slug and episode number only when the entry has both an anime and an
 * episode.
 */
@Composable
fun WatchHistoryScreen(
    onPlay: (animeSlug: String, episodeNo: Int) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: WatchHistoryViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below started, so the
    // list does not recompose in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Items are keyed by anime id and episode number, so anime 7, episode 3 gives "7-3". A missing
    // part appears as the text "null".
    Scaffold(
        modifier = modifier,
        topBar = { TopBar("观看记录", onBack = onBack) }
    ) { innerPadding ->
        ContentListBody(
            uiState = uiState,
            onRefresh = viewModel::refresh,
            modifier = Modifier.padding(innerPadding),
            itemKey = { "${it.anime?.id}-${it.episode?.episodeNo}" },
            onLoadMore = viewModel::loadMore
        ) { history ->
            WatchHistoryItem(
                history = history,
                onClick = {
                    val anime = history.anime ?: return@WatchHistoryItem
                    val episode = history.episode ?: return@WatchHistoryItem
                    onPlay(anime.slug, episode.episodeNo)
                }
            )
        }
    }
}

/**
 * Tapping the row calls onClick. A row whose anime or episode is null returns early and does
 * nothing.
 */
@Composable
private fun WatchHistoryItem(
    history: WatchHistory,
    onClick: () -> Unit
) {
    // clip comes before background and clickable, so the fill and the ripple keep the rounded
    // corners. clickable comes before padding, so the 12dp padding is also part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The cover has a fixed 60 by 80 dp size, so rows keep the same layout whether or not the
        // image loads.
        NetworkImage(
            url = history.anime?.cover,
            contentDescription = history.anime?.title,
            modifier = Modifier
                .size(60.dp, 80.dp)
                .clip(AppTheme.shapes.small),
            shape = AppTheme.shapes.small
        )

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the text column the width left after the cover and spacer, so a long
        // title is cut off with an ellipsis.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = history.anime?.title ?: "未知动漫",
                style = AppTheme.typography.titleSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(4.dp))
            // A missing episode shows "-" in place of its title, but progressText is always shown.
            Text(
                text = "看到 ${history.episode?.displayTitle ?: "-"} · ${history.progressText}",
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary
            )
            Spacer(modifier = Modifier.height(8.dp))
            ProgressBar(percent = history.watchPercent)
        }
    }
}

/**
 * percent is used as a fraction of the full width, so 0.25 fills a quarter of the bar.
 */
@Composable
private fun ProgressBar(percent: Float) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp)
            .clip(AppTheme.shapes.full)
            .background(AppTheme.colors.surface)
    ) {
        // The inner bar sits inside the rounded track and takes its width from percent.
        Box(
            modifier = Modifier
                .fillMaxWidth(percent)
                .height(4.dp)
                .clip(AppTheme.shapes.full)
                .background(AppTheme.colors.primary)
        )
    }
}
