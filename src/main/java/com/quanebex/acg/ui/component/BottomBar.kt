/*
 * Renders a list of navigation items either as a horizontal bottom bar or as a vertical side rail.
 * Both layouts draw each item through NavItemIcon, so the icon, optional badge and label look
 * alike in either form. Each item's selected flag picks the primary or tertiary theme color for
 * both icon and label, and a tap calls the item's onClick without a ripple.
 */
package com.quanebex.acg.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.theme.AppTheme

@Composable
private fun NavItemIcon(item: BottomNavItem, tint: Color) {
    // The badge is aligned to the top end and then shifted 10dp right and 4dp up, so it overlaps
    // the icon's top-right corner.
    Box(contentAlignment = Alignment.TopStart) {
        Icon(item.icon, contentDescription = item.label, modifier = Modifier.size(24.dp), tint = tint)
        // When badge is null, only the icon is drawn.
        item.badge?.let {
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(10.dp, (-4).dp)
                    .background(AppTheme.colors.primary, RoundedCornerShape(5.dp))
                    .padding(horizontal = 3.dp),
                color = AppTheme.colors.onPrimary,
                fontSize = 7.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@Composable
fun BottomNav(items: List<BottomNavItem>, modifier: Modifier = Modifier) {
    // The background comes before navigationBarsPadding, so the surface color also fills the
    // system navigation-bar inset. The 56dp height applies to the content above that inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .navigationBarsPadding()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items.forEach { item ->
            val tint = if (item.selected) AppTheme.colors.primary else AppTheme.colors.textTertiary
            // This remember runs inside forEach, so each source is tied to its position in the
            // list, not to the item itself.
            val interactionSource = remember { MutableInteractionSource() }
            // weight(1f) gives every item an equal share of the width, for example 90dp each for
            // four items on a 360dp bar. fillMaxHeight makes the full bar height tappable.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(interactionSource = interactionSource, indication = null, onClick = item.onClick),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                NavItemIcon(item, tint)
                Spacer(Modifier.height(2.dp))
                Text(item.label, color = tint, style = AppTheme.typography.labelSmall)
            }
        }
    }
}

@Composable
fun NavRail(items: List<BottomNavItem>, modifier: Modifier = Modifier) {
    // The rail is 76dp wide and starts below the status bar plus 12dp. Items stack from the top
    // with 8dp between them, since they carry no weight.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .width(76.dp)
            .background(AppTheme.colors.surface)
            .statusBarsPadding()
            .padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items.forEach { item ->
            val tint = if (item.selected) AppTheme.colors.primary else AppTheme.colors.textTertiary
            val interactionSource = remember { MutableInteractionSource() }
            // clickable comes before padding, so the 8dp and 10dp padding counts as part of the
            // touch target.
            Column(
                modifier = Modifier
                    .clickable(interactionSource = interactionSource, indication = null, onClick = item.onClick)
                    .padding(horizontal = 8.dp, vertical = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                NavItemIcon(item, tint)
                Text(item.label, color = tint, style = AppTheme.typography.labelSmall)
            }
        }
    }
}
