/*
 * Draws a titled strip of cards that scrolls sideways, each card showing a cover image above a
 * caption, and reports taps by item id. The caller owns the list and the click handling, while the
 * lazy row composes only the cards that are on screen.
 */
package com.quanebex.acg.ui.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

/**
 * cardWidth is in dp, and aspectRatio is width divided by height, so the defaults of 140 and 16/9
 * give an image about 78.75dp tall.
 */
@Composable
fun RelatedRow(
    title: String,
    items: List<RelatedItem>,
    onClick: (id: String) -> Unit,
    modifier: Modifier = Modifier,
    aspectRatio: Float = 16f / 9f,
    cardWidth: Int = 140,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = AppTheme.typography.titleMedium,
        )
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(
                items.size,
                key = { i -> items[i].id },
            ) { index ->
                val item = items[index]
                Column(
                    modifier = Modifier
                        .width(cardWidth.dp)
                        .clickable { onClick(item.id) },
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    NetworkImage(
                        url = item.coverUrl,
                        contentDescription = item.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(aspectRatio),
                        shape = AppTheme.shapes.medium,
                    )
                    Text(
                        text = item.title,
                        style = AppTheme.typography.bodySmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }
        }
    }
}
