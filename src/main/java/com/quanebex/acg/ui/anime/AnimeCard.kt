/*
 * Renders one anime entry as a clickable card whose layout depends on whether the entry has a
 * cover image. AnimeCard picks either a side-by-side layout (portrait cover on the left, metadata
 * on the right) or a stacked layout (wide fanart above the metadata). Both layouts hand the title,
 * status, chips and counters to AnimeMeta. The spaceBetween flag tells AnimeMeta whether to spread
 * its blocks over the height it is given or to stack them with fixed gaps. Nothing is remembered
 * between recompositions; every value is read from the Anime passed in.
 */
package com.quanebex.acg.ui.anime

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quanebex.acg.data.model.Anime
import com.quanebex.acg.ui.component.CardContainer
import com.quanebex.acg.ui.component.CompactChip
import com.quanebex.acg.ui.component.CountItem
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TimeLabel
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

@Composable
fun AnimeCard(
    anime: Anime,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CardContainer(
        onClick = onClick,
        modifier = modifier.fillMaxWidth()
    ) {
        // The check is isNotEmpty rather than isNotBlank, so a cover made only of spaces still
        // takes the portrait branch.
        if (anime.cover.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                NetworkImage(
                    url = anime.cover,
                    contentDescription = anime.title,
                    shape = AppTheme.shapes.small,
                    modifier = Modifier
                        .width(104.dp)
                        .aspectRatio(9f / 16f)
                )
                // weight(1f) gives the metadata whatever width is left after the 104dp image and
                // the 10dp gap. With spaceBetween = true, any extra height goes between the top
                // block and the count row.
                AnimeMeta(
                    anime = anime,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    spaceBetween = true
                )
            }
        } else {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Fanart is not checked for emptiness here, so this branch always shows an image
                // slot. At 360dp wide it is 202.5dp tall.
                NetworkImage(
                    url = anime.fanart,
                    contentDescription = anime.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                )
                AnimeMeta(
                    anime = anime,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    spaceBetween = false
                )
            }
        }
    }
}

@Composable
private fun AnimeMeta(
    anime: Anime,
    modifier: Modifier = Modifier,
    spaceBetween: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = if (spaceBetween) Arrangement.SpaceBetween else Arrangement.spacedBy(8.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) makes the title wrap in the width left beside TimeLabel, so the time
                // label is never pushed out of the row.
                Text(
                    text = anime.title,
                    style = AppTheme.typography.titleMedium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f)
                )
                TimeLabel(instant = anime.createdAt)
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = anime.statusText,
                    style = AppTheme.typography.labelSmall,
                    color = AppTheme.colors.textTertiary
                )
                // A rating of zero or less hides the star. "%.1f" uses the default locale and
                // keeps one decimal, so 7.46 shows as "★ 7.5".
                if (anime.rating > 0f) {
                    Text(
                        text = "★ ${"%.1f".format(anime.rating)}",
                        style = AppTheme.typography.labelSmall,
                        color = AppTheme.colors.warning,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // A studio of "X" and a year of 2020 give "制作 X · 2020年". With only the year set, the
            // line is just "2020年". With neither set, no line is drawn at all.
            val meta = buildList {
                if (anime.studio.isNotBlank()) add("制作 ${anime.studio}")
                if (anime.year > 0) add("${anime.year}年")
            }.joinToString(" · ")
            if (meta.isNotBlank()) {
                Text(
                    text = meta,
                    style = AppTheme.typography.labelSmall,
                    color = AppTheme.colors.textTertiary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // There are at most five chips: the category, VIP, and up to three tags. Chips that
            // would need a third line are not shown.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                maxLines = 2
            ) {
                if (anime.categoryName.isNotEmpty()) {
                    CompactChip(anime.categoryName, AppTheme.colors.primaryContainer, AppTheme.colors.onPrimaryContainer)
                }
                if (anime.isVipOnly) {
                    CompactChip("VIP", AppTheme.colors.primaryContainer, AppTheme.colors.onPrimaryContainer)
                }
                anime.tags.take(3).forEach { tag ->
                    CompactChip(tag.name, AppTheme.colors.surfaceVariant, AppTheme.colors.onSurfaceVariant)
                }
            }
        }
        // The four counters always appear in this order, even when a count is zero.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            CountItem(Icons.RemoveRedEye, anime.viewCount)
            CountItem(Icons.ThumbUp, anime.likeCount)
            CountItem(Icons.FavoriteBorder, anime.favoriteCount)
            CountItem(Icons.Comment, anime.commentCount)
        }
    }
}
