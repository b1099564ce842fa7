/*
 * Renders the membership center and turns the user's choices into a payment request.
 * Authentication, profile, membership and pricing config come from the view model's flows. The
 * chosen tier, plan and payment method are kept as saveable local state, and tier and plan
 * together look up prices in the config for the plan chips and the pay button. When the user is
 * not signed in, only a login prompt is shown. Otherwise, tapping the button calls createPayment,
 * and the returned order is handed to onPay together with a product name built from tier and plan.
 */
package com.quanebex.acg.ui.membership

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanebex.acg.data.model.Membership
import com.quanebex.acg.data.model.MembershipConfig
import com.quanebex.acg.data.model.UserRole
import com.quanebex.acg.data.repository.MembershipPurchaseKind
import com.quanebex.acg.data.repository.decideMembershipPurchase
import com.quanebex.acg.ui.component.Button
import com.quanebex.acg.ui.component.ButtonSize
import com.quanebex.acg.ui.component.NotLoggedInView
import com.quanebex.acg.ui.component.PaymentMethodSelector
import com.quanebex.acg.ui.component.Scaffold
import com.quanebex.acg.ui.component.SelectChip
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

/** 固定权益列表，API 下发 privileges 非空时覆盖 */
private val STATIC_PRIVILEGES = listOf("海量资源免费畅享", "高速下载通道", "免广告", "专属客服支持")

/**
 * Each key is passed to config.price and ends up in the product name sent to onPay. The list order
 * is the left-to-right order of the plan chips.
 */
private val PLANS = listOf("monthly" to "月费", "quarterly" to "季费", "yearly" to "年费")

/**
 * Whole amounts drop the decimals and others keep two places, so 30.0 gives "30" and 29.9 gives
 * "29.90".
 */
private fun fmtPrice(v: Double): String = if (v % 1.0 == 0.0) "%.0f".format(v) else "%.2f".format(v)

/** 会员中心页：状态卡 / 选类型 / 选时长 / 支付方式 / 权益 / 开通按钮。 */
@Composable
fun MembershipScreen(
    onLoginClick: () -> Unit,
    onPay: (orderNo: String, amount: Double, paymentMethod: String, paymentUrl: String, qrCodeUrl: String, productName: String) -> Unit,
    modifier: Modifier = Modifier,
    model: MembershipViewModel = hiltViewModel(),
) {
    val isAuthed by model.isAuthenticated.collectAsStateWithLifecycle()
    val profile by model.profile.collectAsStateWithLifecycle()
    val membership by model.membership.collectAsStateWithLifecycle()
    val config by model.config.collectAsStateWithLifecycle()
    // While the profile is still null the user is treated as a plain USER, so the VIP chip stays
    // visible and the purchase kind is decided as for a normal user.
    val role = profile?.userRole ?: UserRole.USER

    // The saveable defaults are vip, monthly and alipay, and they are restored after recreation
    // instead of resetting.
    var tier by rememberSaveable { mutableStateOf("vip") }
    var plan by rememberSaveable { mutableStateOf("monthly") }
    var payMethod by rememberSaveable { mutableStateOf("alipay") }
    // For an SVIP user the VIP chip is hidden, but a saved "vip" tier could still be selected, so
    // the effect below overwrites it.
    val svipOnly = role == UserRole.SVIP

    // SVIP 是终态，隐藏 VIP 选项后强制选 svip
    LaunchedEffect(svipOnly) { if (svipOnly) tier = "svip" }

    // The Scaffold's content insets are zeroed because MembershipHeader applies status-bar padding
    // itself; keeping both would pad the top twice.
    Scaffold(modifier = modifier, topBar = { MembershipHeader() }, contentWindowInsets = WindowInsets(0)) { padding ->
        if (!isAuthed) {
            NotLoggedInView(
                icon = Icons.Star,
                message = "登录后查看会员状态",
                onLoginClick = onLoginClick,
                modifier = Modifier.padding(padding),
            )
            // This leaves only the content lambda, so no selectors or pay button are composed for
            // a guest.
            return@Scaffold
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            StatusCard(membership)
            TierSelector(role = role, selected = tier, onSelect = { tier = it })
            PlanSelector(tier = tier, config = config, selected = plan, onSelect = { plan = it })
            // The local payMethod is what createPayment receives, and the model is also told of
            // each change as it happens.
            PaymentMethodSelector(selected = payMethod, onSelect = { payMethod = it; model.onPaymentMethodSelected(it) })
            // A null config, or an empty privilege list for the tier, falls back to the fixed
            // list.
            PrivilegesCard(tier = tier, privileges = config?.privileges(tier).orEmpty().ifEmpty { STATIC_PRIVILEGES })
            model.error?.let { Text(it, color = AppTheme.colors.error, style = AppTheme.typography.bodySmall) }

            // The price is null when the config is absent or has no entry for this tier and plan,
            // and then the button is disabled.
            val price = config?.price(tier, plan)
            // Disabling the button while creating means a second tap cannot start another order
            // before the first returns.
            val enabled = !model.creating && price != null
            Button(
                onClick = {
                    model.createPayment(tier, plan, payMethod) { n ->
                        onPay(
                            n.orderNo,
                            n.amount,
                            n.paymentMethod.ifEmpty { payMethod },
                            n.paymentUrl,
                            n.qrCodeUrl ?: "",
                            "${tier}_$plan",
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                size = ButtonSize.Large,
                containerColor = tierColor(tier),
            ) {
                // The label follows the same price lookup as the enabled check, so a disabled
                // button shows no amount.
                Text(
                    text = payButtonText(role, tier, price, model.creating),
                    color = AppTheme.colors.onPrimary,
                )
            }
        }
    }
}

@Composable
internal fun MembershipHeader() {
    // The bar has a fixed 48dp height below the status-bar inset, with the title centred
    // vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .statusBarsPadding()
            .height(48.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) { Text("会员中心", style = AppTheme.typography.h4) }
}

@Composable
private fun StatusCard(membership: Membership?) {
    // A membership counts as active only when it is non-null and hasMembership is true. Inactive
    // cards use the tertiary text colour and never show a badge.
    val active = membership?.hasMembership == true
    val title: String
    val sub: String
    // The branches are checked in order, so an expired membership is reported as expired even if
    // isGrace would also hold. The grace message applies only to memberships that have not
    // expired.
    when {
        active && membership.isExpired() -> {
            title = "${membership.tierName} 已过期"
            sub = "已过期 ${membership.daysExpired} 天，续费可恢复权益"
        }
        active && membership.isGrace() -> {
            title = membership.tierName
            sub = "还剩 ${membership.daysLeft} 天到期，建议尽快续费"
        }
        active -> {
            title = membership.tierName
            sub = "有效期剩余 ${membership.daysLeft} 天"
        }
        else -> {
            title = "未开通会员"
            sub = "开通后畅享全站会员权益"
        }
    }
    // The !! holds because active implies membership is non-null.
    val accent = if (active) tierColor(membership!!.tier) else AppTheme.colors.textTertiary
    // An active card is tinted with its tier colour at 10% alpha, so VIP and SVIP cards look
    // different.
    val bg = if (active) accent.copy(alpha = 0.1f) else AppTheme.colors.surfaceVariant

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(bg)
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Star, contentDescription = null, modifier = Modifier.size(40.dp), tint = accent)
        Spacer(Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, style = AppTheme.typography.titleLarge)
                if (active) {
                    Spacer(Modifier.width(8.dp))
                    MembershipBadge(membership.tier)
                }
            }
            Spacer(Modifier.height(4.dp))
            Text(text = sub, color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodySmall)
        }
    }
}

@Composable
private fun TierSelector(role: UserRole, selected: String, onSelect: (String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("会员类型", style = AppTheme.typography.titleSmall)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Without the VIP chip, the SVIP chip takes the full row width because of its weight.
            if (role != UserRole.SVIP) {
                SelectChip(
                    label = "VIP",
                    selected = selected == "vip",
                    onClick = { onSelect("vip") },
                    modifier = Modifier.weight(1f),
                    selectedColor = VipGold,
                )
            }
            SelectChip(
                label = "超级VIP",
                selected = selected == "svip",
                onClick = { onSelect("svip") },
                modifier = Modifier.weight(1f),
                selectedColor = SVipPurple,
            )
        }
    }
}

@Composable
private fun PlanSelector(tier: String, config: MembershipConfig?, selected: String, onSelect: (String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("时长", style = AppTheme.typography.titleSmall)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each chip shows the price of its plan for the current tier, so switching tier
            // relabels all of them. For example, if svip/yearly has a price of 198.0 that chip
            // reads "¥198", and a missing price reads "--".
            PLANS.forEach { (key, label) ->
                val p = config?.price(tier, key)
                SelectChip(
                    label = label,
                    selected = selected == key,
                    onClick = { onSelect(key) },
                    modifier = Modifier.weight(1f),
                    sub = if (p == null) "--" else "¥${fmtPrice(p)}",
                )
            }
        }
    }
}

@Composable
private fun PrivilegesCard(tier: String, privileges: List<String>) {
    val color = tierColor(tier)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surfaceVariant)
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("${tierLabel(tier)} 权益", style = AppTheme.typography.titleMedium)
            Spacer(Modifier.width(8.dp))
            MembershipBadge(tier)
        }
        privileges.forEach { priv ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Check, contentDescription = null, modifier = Modifier.size(18.dp), tint = color)
                Spacer(Modifier.width(8.dp))
                Text(priv, style = AppTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * Any value other than "svip" is labelled VIP.
 */
private fun tierName(tier: String): String = if (tier == "svip") "超级VIP" else "VIP"

/**
 * While an order is being created the label is fixed and no purchase kind is computed. Otherwise
 * decideMembershipPurchase picks the verb from the role and chosen tier. For example, USER, vip
 * and 30.0 give "开通 VIP ¥30", and a null price drops the amount, giving "开通 VIP".
 */
private fun payButtonText(role: UserRole, tier: String, price: Double?, creating: Boolean): String {
    if (creating) return "下单中..."
    val action = when (decideMembershipPurchase(role, tier)) {
        MembershipPurchaseKind.NEW -> "开通"
        MembershipPurchaseKind.RENEWAL -> "续费"
        MembershipPurchaseKind.UPGRADE -> "升级"
    }
    // The leading space is added only when there is a price, so no trailing space is left when the
    // price is null.
    val p = if (price == null) "" else " ¥${fmtPrice(price)}"
    return "$action ${tierName(tier)}$p"
}
