/*
 * Lays out an anime's episodes as a horizontally scrolling row under a count title, one tappable
 * chip per episode. The chip whose number equals currentEpisodeNo is drawn in the primary colors;
 * a tap reports that episode number through onSelect, and when onBuy is given a small buy link
 * under each chip reports it through onBuy.
 */
package com.quanebex.acg.ui.anime

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.quanebex.acg.data.model.AnimeEpisode
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

/**
 * The episodes as a row of chips, the current one highlighted; a tap picks an episode. With [onBuy]
 * each chip also offers buying that episode (the server decides whether it is for sale).
 */
@Composable
fun EpisodeStrip(
    episodes: List<AnimeEpisode>,
    currentEpisodeNo: Int,
    onBuy: ((Int) -> Unit)?,
    onSelect: (Int) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("选集 (${episodes.size})", style = AppTheme.typography.titleSmall)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keys are episode numbers, so LazyRow requires them to be unique in the list; they
            // also keep each item's state tied to its episode when the list changes.
            items(episodes, key = { it.episodeNo }) { ep ->
                val selected = ep.episodeNo == currentEpisodeNo
                Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // clip comes before background and clickable, so both the fill and the touch
                    // ripple take the small shape, and padding last keeps the padded area inside
                    // the tap target; maxLines 1 holds every chip to one line.
                    Text(
                        ep.displayTitle,
                        modifier = Modifier
                            .clip(AppTheme.shapes.small)
                            .background(if (selected) AppTheme.colors.primary else AppTheme.colors.surfaceVariant)
                            .clickable { onSelect(ep.episodeNo) }
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        color = if (selected) AppTheme.colors.onPrimary else AppTheme.colors.textSecondary,
                        style = AppTheme.typography.labelLarge,
                        maxLines = 1,
                    )
                    // A null onBuy hides the buy link on every chip.
                    if (onBuy != null) {
                        Text(
                            "购买本集",
                            modifier = Modifier.clickable { onBuy(ep.episodeNo) }.padding(4.dp),
                            color = AppTheme.colors.primary,
                            style = AppTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }
}
