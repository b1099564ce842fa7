/*
 * Maps a membership tier string to colors, a label and a diagonal gradient, then draws a
 * pill-shaped badge from them. Every tier decision here goes through isSvipTier. So "svip" in any
 * letter case picks the purple palette, and any other string, including an empty one, falls back
 * to gold.
 */
package com.quanebex.acg.ui.membership

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

val VipGold: Color = Color(0xFFD4A017)

val VipGoldLight: Color = Color(0xFFF6CC4B)

val SVipPurple: Color = Color(0xFF8E24AA)

val SVipPurpleLight: Color = Color(0xFFC158E0)

/**
 * Nothing is trimmed, so "SVIP" and "Svip" match but " svip" does not.
 */
fun isSvipTier(tier: String): Boolean = tier.equals("svip", ignoreCase = true)

fun tierColor(tier: String): Color = if (isSvipTier(tier)) SVipPurple else VipGold

fun tierLabel(tier: String): String = if (isSvipTier(tier)) "\u8d85\u7ea7VIP" else "VIP"

/**
 * Running from Offset.Zero to Offset.Infinite spans the gradient from the top-left to the
 * bottom-right of whatever area it fills, with the light shade first.
 */
fun tierBrush(tier: String): Brush = Brush.linearGradient(
    colors = if (isSvipTier(tier)) listOf(SVipPurpleLight, SVipPurple) else listOf(VipGoldLight, VipGold),
    start = Offset.Zero,
    end = Offset.Infinite,
)

@Composable
fun MembershipBadge(tier: String, modifier: Modifier = Modifier) {
  val tierColor: Color = tierColor(tier)
  val text: String = if (isSvipTier(tier)) "SVIP" else "VIP"
  // Modifier order matters here. Shadow comes before clip so the shadow is not cut off. Clip comes
  // before background so the gradient fills only the pill. Padding comes last so the space sits
  // inside the colored area around the text.
  Text(
      modifier = modifier
          .shadow(
              elevation = 8.0.dp,
              shape = AppTheme.shapes.full,
              ambientColor = tierColor,
              spotColor = tierColor,
          )
          .clip(AppTheme.shapes.full)
          .background(tierBrush(tier))
          .padding(horizontal = 8.0.dp, vertical = 2.0.dp),
      text = text,
      color = Color.White,
      style = AppTheme.typography.labelSmall,
      fontWeight = FontWeight.Bold,
  )
}
