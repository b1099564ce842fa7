/*
 * Renders a purchase card with a price and hint beside a buy button, then membership tier tags
 * from the optional pricing, then an optional error line. PurchaseCard lays out the card and hands
 * the tags to PricingTiers, which chooses tags from the pricing flags and draws each one through
 * TierTag. No state is held here, and clicks go straight to the caller's onBuy.
 */
package com.quanebex.acg.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.quanebex.acg.data.model.GamePricing
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.membership.SVipPurple
import com.quanebex.acg.ui.membership.VipGold
import com.quanebex.acg.ui.theme.AppTheme

/**
 * 付费卡 —— 会员 + 单独购买入口。
 *
 * - 会员档位以标签展示
 * - 失败时显示错误提示
 */
@Composable
fun PurchaseCard(
    priceText: String,
    hint: String,
    onBuy: () -> Unit,
    modifier: Modifier = Modifier,
    error: String? = null,
    pricing: GamePricing? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surfaceVariant)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives this column whatever width the button leaves, so the button keeps
            // its own size at the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                // The currency sign is added here, so priceText should not include it; for
                // example, "12.00" shows as "¥12.00".
                Text(
                    text = "¥$priceText",
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.titleLarge,
                )
                Text(
                    text = hint,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall,
                )
            }
            Button(onClick = onBuy, size = ButtonSize.Large) {
                Text("购买")
            }
        }
        // When pricing is null, PricingTiers emits nothing and the card shows only the price row
        // and any error.
        PricingTiers(pricing = pricing)
        if (error != null) {
            Text(
                text = error,
                color = AppTheme.colors.error,
                style = AppTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun PricingTiers(pricing: GamePricing?, modifier: Modifier = Modifier) {
    val pricing = pricing ?: return
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // memberFree takes precedence: when true, one tag replaces the VIP and SVIP tags whatever
        // their flags. Otherwise vipFree and svipFree each add their own tag, giving zero, one or
        // two tags.
        if (pricing.memberFree) {
            TierTag(text = "会员免费", color = AppTheme.colors.primary)
        } else {
            if (pricing.vipFree) {
                TierTag(text = "VIP 免费", color = VipGold)
            }
            if (pricing.svipFree) {
                TierTag(text = "SVIP 免费", color = SVipPurple)
            }
        }
    }
}

@Composable
private fun TierTag(text: String, color: Color) {
    // The background is the tag colour at 15% alpha while the text uses it at full strength, so
    // each tag is a tint of its own colour.
    Box(
        modifier = Modifier
            .clip(AppTheme.shapes.small)
            .background(color.copy(alpha = 0.15f))
            .padding(horizontal = 12.dp, vertical = 6.dp),
    ) {
        Text(
            text = text,
            color = color,
            style = AppTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold,
        )
    }
}
