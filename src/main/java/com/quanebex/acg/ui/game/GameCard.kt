/*
 * Renders one game as a clickable summary card: a title with a timestamp, up to three covers,
 * attribute chips, engagement counts, and translation and platform badges. GameCard reads every
 * value directly from the Game passed in and keeps no state of its own, so it redraws whenever the
 * caller supplies a different Game. A tap anywhere on the card calls onClick. Platform glyphs go
 * through the private PlatformIcon helper so they all share one size and tint.
 */
package com.quanebex.acg.ui.game

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quanebex.acg.data.model.Game
import com.quanebex.acg.data.model.GamePlatform
import com.quanebex.acg.ui.component.CapsuleChip
import com.quanebex.acg.ui.component.CardContainer
import com.quanebex.acg.ui.component.CountItem
import com.quanebex.acg.ui.component.NetworkImage
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.component.TimeLabel
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme
import kotlin.time.Instant

@Composable
fun GameCard(
    game: Game,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier gets fillMaxWidth appended, so the card always spans the available
    // width. The inner Column starts from a fresh Modifier, so caller modifiers never reach the
    // content.
    CardContainer(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Title + Time label row
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // weight(1f) gives the title whatever width is left after TimeLabel is measured. A
                // long title therefore wraps and ellipsizes at two lines instead of pushing the
                // time label off the row.
                Text(
                    text = game.title,
                    style = AppTheme.typography.titleSmall,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f)
                )
                // A publishedAt equal to Instant.DISTANT_PAST is treated as having no publish
                // time, so createdAt is shown instead.
                TimeLabel(
                    instant = if (game.publishedAt != Instant.DISTANT_PAST) game.publishedAt else game.createdAt
                )
            }

            // Covers (up to 3, shown in a row)
            val covers = game.covers.take(3)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                covers.forEach { url ->
                    NetworkImage(
                        url = url,
                        contentDescription = game.title,
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(16f / 9f),
                        shape = AppTheme.shapes.medium
                    )
                }
                // Fill remaining with empty if fewer than 3
                repeat(maxOf(0, 3 - game.covers.size)) {
                    // The padding count comes from the full covers list, and maxOf stops it going
                    // negative. For example, one cover gives 3 - 1 = 2 spacers, so the image keeps
                    // a third of the width. Five covers give 3 - 5 = -2, clamped to 0 spacers, and
                    // only the first three images show. The weights are equal and the ratio is
                    // 16:9, so each slot is the same size whether it is filled or not.
                    Spacer(modifier = Modifier.weight(1f).aspectRatio(16f / 9f))
                }
            }

            // Tags row: category, region, quality, language
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // An empty category name skips the chip entirely. The category and language chips
                // share the tertiary colors, so only their text tells them apart.
                if (game.getCategoryName().isNotEmpty()) {
                    CapsuleChip(
                        text = game.getCategoryName(),
                        containerColor = AppTheme.colors.tertiary,
                        contentColor = AppTheme.colors.onTertiary
                    )
                }
                // Region, quality and language each produce a chip only when their getter returns
                // non-null. FlowRow wraps chips onto extra lines when they exceed the card width.
                game.getGameRegion()?.let {
                    CapsuleChip(
                        text = it.displayName,
                        containerColor = AppTheme.colors.primary,
                        contentColor = AppTheme.colors.onPrimary
                    )
                }
                game.getGameQuality()?.let {
                    CapsuleChip(
                        text = it.displayName,
                        containerColor = AppTheme.colors.secondary,
                        contentColor = AppTheme.colors.onSecondary
                    )
                }
                game.getGameLanguage()?.let {
                    CapsuleChip(
                        text = it.displayName,
                        containerColor = AppTheme.colors.tertiary,
                        contentColor = AppTheme.colors.onTertiary
                    )
                }
            }

            // Stats row + badges
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Stats
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The five counters always appear in this fixed order, zero counts included.
                    // SpaceBetween on the enclosing row pins them to the left edge and the badges
                    // to the right edge.
                    CountItem(icon = Icons.RemoveRedEye, count = game.viewCount)
                    CountItem(icon = Icons.ThumbUp, count = game.likeCount)
                    CountItem(icon = Icons.Star, count = game.favoriteCount)
                    CountItem(icon = Icons.ShoppingCart, count = game.saleCount)
                    CountItem(icon = Icons.Comment, count = game.commentCount)
                }

                // Platform icons + translated badge
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // The translation badge is placed before any platform icon. It uses the error
                    // color at 12% alpha for the background and at full strength for the text.
                    if (game.isTranslated) {
                        Box(
                            contentAlignment = Alignment.TopStart,
                            modifier = Modifier
                                .background(
                                    AppTheme.colors.error.copy(alpha = 0.12f),
                                    AppTheme.shapes.small
                                )
                                .padding(horizontal = 6.dp, vertical = 2.dp)
                        ) {
                            Text(
                                text = "汉化",
                                color = AppTheme.colors.error,
                                style = AppTheme.typography.labelSmall,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }

                    // Each platform is tested separately, so several icons can appear together.
                    // They always appear in the order PC, mobile, emulator, dual, whatever the
                    // order of the list. A platform listed twice still yields only one icon.
                    if (game.getPlatforms().contains(GamePlatform.PC)) {
                        PlatformIcon(Icons.Computer)
                    }
                    if (game.getPlatforms().contains(GamePlatform.MOBILE)) {
                        PlatformIcon(Icons.Smartphone)
                    }
                    if (game.getPlatforms().contains(GamePlatform.EMULATOR)) {
                        PlatformIcon(Icons.Emulator)
                    }
                    if (game.getPlatforms().contains(GamePlatform.DUAL)) {
                        PlatformIcon(Icons.Devices)
                    }
                }
            }
        }
    }
}

/**
 * Draws a 16dp icon tinted with the primary color. The null contentDescription makes accessibility
 * services skip the icon, so the platform is conveyed only visually.
 */
@Composable
private fun PlatformIcon(icon: ImageVector) {
    Icon(
        imageVector = icon,
        contentDescription = null,
        tint = AppTheme.colors.primary,
        modifier = Modifier.size(16.dp)
    )
}
