/*
 * Builds the membership help page in Compose. MembershipHelpContent stacks an intro alert and
 * eight titled sections, each built through HelpSection, with fixed spacers between them. Only the
 * pricing section and the VIP-to-SVIP upgrade section read the nullable MembershipConfig. Every
 * price falls back to a built-in default when the config or field is null, so the page still
 * renders before a config arrives. Prices pass through formatPrice and calculateSavings and reach
 * the screen as PricingRow cards and UpgradeExampleCard lines. ColorVip and ColorSvip give each
 * tier the same accent across all cards.
 */
package com.quanebex.acg.ui.help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.quanebex.acg.data.model.MembershipConfig
import com.quanebex.acg.ui.component.Card
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

import java.util.Locale

// 等级颜色常量
val ColorVip = Color(0xFFFFD700)      // 金色
/**
 * BenefitCategoryCard reuses these accents and PricingRow tints them, so changing one changes
 * every VIP or SVIP element.
 */
val ColorSvip = Color(0xFFFF6B6B)    // 红色

/**
 * Takes a nullable config and passes it only to the two sections that show prices. The other
 * sections render fixed content whatever the config holds.
 */
@Composable
fun MembershipHelpContent(config: MembershipConfig?) {
    // The order of children here is the reading order of the page. Each section's number in the
    // comments above it matches its position.
    Column(horizontalAlignment = Alignment.Start) {
        // 标题说明
        InfoAlert(
            title = "会员服务说明",
            content = "X游社提供VIP和SVIP两种会员服务，为用户提供更优质的资源获取体验。会员权益包括游戏资源、极速下载、漫画小说等多项专属服务。"
        )

        // The intro alert gets a 20dp gap. Every gap between sections is 24dp.
        Spacer(Modifier.height(20.dp))

        // 一、会员等级对比
        MembershipComparisonSection()

        Spacer(Modifier.height(24.dp))

        // 二、会员定价方案
        MembershipPricingSection(config)

        Spacer(Modifier.height(24.dp))

        // 三、会员权益详解
        MembershipBenefitsSection()

        Spacer(Modifier.height(24.dp))

        // 四、开通与升级流程
        MembershipUpgradeFlowSection()

        Spacer(Modifier.height(24.dp))

        // 五、VIP升级SVIP优惠方案
        VipToSvipUpgradeSection(config)

        Spacer(Modifier.height(24.dp))

        // 六、常见问题
        MembershipFAQSection()

        Spacer(Modifier.height(24.dp))

        // 七、会员未到账处理指南
        MembershipTroubleshootSection()

        Spacer(Modifier.height(24.dp))

        // 八、会员须知
        MembershipNotesSection()
    }
}

// ==================== 一、会员等级对比 ====================

@Composable
private fun MembershipComparisonSection() {
    // The body comes from a prebuilt composable lambda. This function only supplies the title, so
    // the body text is edited elsewhere.
    HelpSection(
        title = "会员等级对比",
        content = { ComposableSingletonsHelpMembership.`lambda$260214841`() }
    )
}

// ==================== 二、会员定价方案 ====================

@Composable
private fun MembershipPricingSection(config: MembershipConfig?) {
    // Each price is the config value or a default. With the defaults, VIP shows ¥30, ¥71 and ¥188.
    // Per month these are ¥30, 71/3 → ¥23.67 and 188/12 → ¥15.67. The savings labels are 90−71 →
    // 省19元 and 360−188 → 省172元. SVIP shows ¥36, ¥91 (¥30.33/月, 省17元) and ¥230 (¥19.17/月, 省202元).
    // Savings compare against buying the monthly price 3 or 12 times.
    HelpSection(
        title = "会员定价方案",
        content = {
            // 使用动态配置的价格，如果没有则使用默认值
            val vipMonthly = config?.vipMonthlyPrice ?: 30.0
            val vipQuarterly = config?.vipQuarterlyPrice ?: 71.0
            val vipYearly = config?.vipYearlyPrice ?: 188.0
            val svipMonthly = config?.svipMonthlyPrice ?: 36.0
            val svipQuarterly = config?.svipQuarterlyPrice ?: 91.0
            val svipYearly = config?.svipYearlyPrice ?: 230.0

            // VIP定价
            SubSectionTitle("VIP会员")
            PricingRow(
                listOf(
                    PricingItem("月度", formatPrice(vipMonthly), "${formatPrice(vipMonthly)}/月"),
                    PricingItem("季度", formatPrice(vipQuarterly), "${formatPrice(vipQuarterly / 3.0)}/月", calculateSavings(vipMonthly * 3, vipQuarterly)),
                    PricingItem("年度", formatPrice(vipYearly), "${formatPrice(vipYearly / 12.0)}/月", calculateSavings(vipMonthly * 12, vipYearly))
                ),
                color = ColorVip
            )

            Spacer(Modifier.height(16.dp))

            // SVIP定价
            SubSectionTitle("SVIP会员")
            PricingRow(
                listOf(
                    PricingItem("月度", formatPrice(svipMonthly), "${formatPrice(svipMonthly)}/月"),
                    PricingItem("季度", formatPrice(svipQuarterly), "${formatPrice(svipQuarterly / 3.0)}/月", calculateSavings(svipMonthly * 3, svipQuarterly)),
                    PricingItem("年度", formatPrice(svipYearly), "${formatPrice(svipYearly / 12.0)}/月", calculateSavings(svipMonthly * 12, svipYearly))
                ),
                color = ColorSvip
            )

            Spacer(Modifier.height(16.dp))

            InfoAlert(
                title = "温馨提示",
                content = "选择年度套餐性价比最高，可享受超值折扣。会员权益即时生效，有效期累计计算。"
            )
        }
    )
}

/**
 * Whole amounts drop the decimals and fractional ones keep two. For example, 30.0 gives "¥30" and
 * 23.666… gives "¥23.67". Locale.US keeps the decimal separator a dot on every device locale.
 */
private fun formatPrice(price: Double): String {
    // The whole-number test compares the value with its truncation. A value such as 29.999 is not
    // whole, so it prints as "¥30.00" rather than "¥30".
    return if (price == price.toLong().toDouble()) "¥${price.toLong()}" else "¥${String.format(Locale.US, "%.2f", price)}"
}

/**
 * Returns null when the bundle costs no less than the repeated monthly price. PricingRow then
 * leaves out the savings line and its spacer.
 */
private fun calculateSavings(original: Double, discounted: Double): String? {
    val savings = original - discounted
    // toLong truncates toward zero, so a saving of 19.9 shows as 省19元.
    return if (savings > 0) "省${savings.toLong()}元" else null
}

// ==================== 三、会员权益详解 ====================

@Composable
private fun MembershipBenefitsSection() {
    // The body comes from a prebuilt composable lambda, and only the title is set here.
    HelpSection(
        title = "会员权益详解",
        content = { ComposableSingletonsHelpMembership.`lambda$1314811372`() }
    )
}

// ==================== 四、开通与升级流程 ====================

@Composable
private fun MembershipUpgradeFlowSection() {
    // The body comes from a prebuilt composable lambda, and only the title is set here.
    HelpSection(
        title = "开通与升级流程",
        content = { ComposableSingletonsHelpMembership.`lambda$1593285506`() }
    )
}

// ==================== 五、VIP升级SVIP优惠方案 ====================

@Composable
private fun VipToSvipUpgradeSection(config: MembershipConfig?) {
    // These fallbacks repeat the ones in MembershipPricingSection. Change both sets together, or
    // the two sections will show different prices when config is null.
    val vipMonthly = config?.vipMonthlyPrice ?: 30.0
    val vipQuarterly = config?.vipQuarterlyPrice ?: 71.0
    val vipYearly = config?.vipYearlyPrice ?: 188.0
    val svipMonthly = config?.svipMonthlyPrice ?: 36.0
    val svipQuarterly = config?.svipQuarterlyPrice ?: 91.0
    val svipYearly = config?.svipYearlyPrice ?: 230.0

    // 计算每日价格
    val vipMonthlyDaily = vipMonthly / 30
    // The daily rates divide by fixed period lengths of 30, 90 and 365 days. With the defaults
    // this gives 30/30 = 1.0 and 71/90 ≈ 0.789.
    val vipQuarterlyDaily = vipQuarterly / 90
    // With the default ¥188 this gives ≈ 0.515. The "≈" in the labels below marks rates that
    // formatPrice rounds.
    val vipYearlyDaily = vipYearly / 365

    // The examples use unrounded daily rates and only round when printing, so a printed product
    // can differ slightly from the printed factors. With the defaults, example 1 gives 15 × 1 =
    // ¥15 and 36 − 15 = ¥21. Example 2 gives 45 × 0.789 = ¥35.50 and 91 − 35.5 = ¥55.50. Example 3
    // gives 180 × 0.515 ≈ ¥92.71 and 230 − 92.71 ≈ ¥137.29. Example 4 gives 5 × 1 = ¥5 and 230 − 5
    // = ¥225.
    HelpSection(
        title = "VIP升级SVIP优惠方案",
        content = {
            InfoAlert(
                title = "升级优惠",
                content = "VIP用户升级SVIP可享受阶梯优惠，剩余VIP时长将按比例折算为升级优惠金额。"
            )

            Spacer(Modifier.height(16.dp))

            SubSectionTitle("计算公式")

            Text(
                text = "升级价格 = SVIP原价 - VIP剩余价值",
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.primary,
                modifier = Modifier.padding(vertical = 4.dp),
                fontWeight = FontWeight.SemiBold
            )

            Text(
                text = "VIP剩余价值 = VIP剩余天数 × VIP日均价格",
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary,
                modifier = Modifier.padding(bottom = 8.dp)
            )

            Spacer(Modifier.height(12.dp))

            SubSectionTitle("VIP日均价格参考")

            val dailyPrices = listOf(
                "月度VIP" to "${formatPrice(vipMonthly)} ÷ 30天 = ${formatPrice(vipMonthlyDaily)}/天",
                "季度VIP" to "${formatPrice(vipQuarterly)} ÷ 90天 ≈ ${formatPrice(vipQuarterlyDaily)}/天",
                "年度VIP" to "${formatPrice(vipYearly)} ÷ 365天 ≈ ${formatPrice(vipYearlyDaily)}/天"
            )
            dailyPrices.forEach { (tier, price) ->
                BenefitItem(tier, price)
            }

            Spacer(Modifier.height(16.dp))

            SubSectionTitle("计算示例")

            val examples = listOf(
                UpgradeExample(
                    title = "示例1：月度VIP剩余15天，升级月度SVIP",
                    calculation = listOf(
                        "VIP剩余价值 = 15天 × ${formatPrice(vipMonthlyDaily)}/天 = ${formatPrice(vipMonthlyDaily * 15)}",
                        "升级价格 = ${formatPrice(svipMonthly)} - ${formatPrice(vipMonthlyDaily * 15)} = ${formatPrice(svipMonthly - vipMonthlyDaily * 15)}"
                    )
                ),
                UpgradeExample(
                    title = "示例2：季度VIP剩余45天，升级季度SVIP",
                    calculation = listOf(
                        "VIP剩余价值 = 45天 × ${formatPrice(vipQuarterlyDaily)}/天 ≈ ${formatPrice(vipQuarterlyDaily * 45)}",
                        "升级价格 = ${formatPrice(svipQuarterly)} - ${formatPrice(vipQuarterlyDaily * 45)} ≈ ${formatPrice(svipQuarterly - vipQuarterlyDaily * 45)}"
                    )
                ),
                UpgradeExample(
                    title = "示例3：年度VIP剩余180天，升级年度SVIP",
                    calculation = listOf(
                        "VIP剩余价值 = 180天 × ${formatPrice(vipYearlyDaily)}/天 ≈ ${formatPrice(vipYearlyDaily * 180)}",
                        "升级价格 = ${formatPrice(svipYearly)} - ${formatPrice(vipYearlyDaily * 180)} ≈ ${formatPrice(svipYearly - vipYearlyDaily * 180)}"
                    )
                ),
                UpgradeExample(
                    title = "示例4：月度VIP剩余5天，升级年度SVIP",
                    calculation = listOf(
                        "VIP剩余价值 = 5天 × ${formatPrice(vipMonthlyDaily)}/天 = ${formatPrice(vipMonthlyDaily * 5)}",
                        "升级价格 = ${formatPrice(svipYearly)} - ${formatPrice(vipMonthlyDaily * 5)} = ${formatPrice(svipYearly - vipMonthlyDaily * 5)}"
                    )
                )
            )

            examples.forEach { example ->
                UpgradeExampleCard(example)
                // The spacer follows every card, including the last, so the 12dp spacer below adds
                // to this 8dp gap.
                Spacer(Modifier.height(8.dp))
            }

            Spacer(Modifier.height(12.dp))

            SubSectionTitle("注意事项")

            val notes = listOf(
                "升级后VIP时长将被SVIP时长替代",
                "升级价格实时计算，以支付页面显示为准",
                "最低支付金额为¥1，优惠金额不超过SVIP原价",
                "升级后权益立即生效，不支持退款"
            )

            notes.forEach { note ->
                BulletItem(note)
            }
        }
    )
}

// ==================== 六、常见问题 ====================

@Composable
private fun MembershipFAQSection() {
    // The body comes from a prebuilt composable lambda, and only the title is set here.
    HelpSection(
        title = "常见问题",
        content = { ComposableSingletonsHelpMembership.`lambda$33494318`() }
    )
}

// ==================== 七、会员未到账处理指南 ====================

@Composable
private fun MembershipTroubleshootSection() {
    // The body comes from a prebuilt composable lambda, and only the title is set here.
    HelpSection(
        title = "会员未到账处理指南",
        content = { ComposableSingletonsHelpMembership.`lambda$429416888`() }
    )
}

// ==================== 八、会员须知 ====================

@Composable
private fun MembershipNotesSection() {
    // The body comes from a prebuilt composable lambda, and only the title is set here.
    HelpSection(
        title = "会员须知",
        content = { ComposableSingletonsHelpMembership.`lambda$-1510217767`() }
    )
}

// ==================== 公共组件 ====================

@Composable
fun MembershipTierCard(
    title: String,
    color: Color,
    features: List<Pair<String, String>>
) {
    // The card is full width and flat: no border and zero elevation. It stands apart from the page
    // only through the surfaceVariant fill.
    Card(
        modifier = Modifier.fillMaxWidth(),
        containerColor = AppTheme.colors.surfaceVariant,
        bordered = false,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            // 标题行
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The circle badge fills with the tier colour at 20% alpha, while the star on top
                // uses the full colour. This keeps the icon readable on the tint.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(color.copy(alpha = 0.2f)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Star,
                        contentDescription = null,
                        tint = color,
                        modifier = Modifier.size(18.dp)
                    )
                }
                // A 10dp gap separates the badge from the title, which uses the tier colour as
                // well.
                Spacer(Modifier.width(10.dp))
                Text(
                    text = title,
                    style = AppTheme.typography.titleSmall,
                    color = color,
                    fontWeight = FontWeight.Bold
                )
            }

            // Each features pair is (label, value). SpaceBetween pushes the label to the left edge
            // and the value to the right. An empty list leaves only the header row.
            Spacer(Modifier.height(12.dp))

            // 特性列表
            features.forEach { (feature, value) ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The label is secondary text colour.
                    Text(
                        text = feature,
                        style = AppTheme.typography.bodySmall,
                        color = AppTheme.colors.textSecondary
                    )
                    // The value is primary colour at medium weight, so it stands out from the
                    // label.
                    Text(
                        text = value,
                        style = AppTheme.typography.bodySmall,
                        color = AppTheme.colors.textPrimary,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

/**
 * Draws one card per item in a single row. Each card gets weight 1f, so three items share the
 * width equally with 8dp gaps between them.
 */
@Composable
private fun PricingRow(
    items: List<PricingItem>,
    color: Color
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The card background is the tier colour at 10% alpha. The price text below uses the full
        // colour.
        items.forEach { item ->
            Card(
                modifier = Modifier.weight(1f),
                containerColor = color.copy(alpha = 0.1f),
                bordered = false,
                elevation = 0.dp
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Text order inside a card is period, price, per-month line, then the optional
                    // savings line.
                    Text(
                        text = item.period,
                        style = AppTheme.typography.labelSmall,
                        color = AppTheme.colors.textSecondary
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = item.price,
                        style = AppTheme.typography.titleMedium,
                        color = color,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = item.perMonth,
                        style = AppTheme.typography.labelSmall,
                        color = AppTheme.colors.textSecondary
                    )
                    // The savings line and its 4dp spacer appear only when calculateSavings
                    // returned a string.
                    item.savings?.let {
                        Spacer(Modifier.height(4.dp))
                        // Savings use the theme's success colour instead of the tier colour.
                        Text(
                            text = it,
                            style = AppTheme.typography.labelSmall,
                            color = AppTheme.colors.success,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    }
}

/**
 * The icon is drawn as a text glyph in titleMedium style, not through the Icon component. The two
 * benefit lists sit side by side in equal-width columns, VIP on the left and SVIP on the right.
 */
@Composable
fun BenefitCategoryCard(
    icon: String,
    title: String,
    vipBenefits: List<String>,
    svipBenefits: List<String>
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        containerColor = AppTheme.colors.surfaceVariant,
        bordered = false,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            // 标题行
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = icon,
                    style = AppTheme.typography.titleMedium
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = title,
                    style = AppTheme.typography.titleSmall,
                    color = AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold
                )
            }

            // The two columns are laid out independently. Lists of different lengths leave the
            // shorter column with blank space under it.
            Spacer(Modifier.height(12.dp))

            // VIP和SVIP权益对比
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // VIP权益
                BenefitColumn(
                    label = "VIP",
                    accent = ColorVip,
                    benefits = vipBenefits,
                    modifier = Modifier.weight(1f)
                )

                // SVIP权益
                BenefitColumn(
                    label = "SVIP",
                    accent = ColorSvip,
                    benefits = svipBenefits,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Draws a coloured label followed by one bullet row per benefit. The caller's modifier carries the
 * weight that sets the column width.
 */
@Composable
private fun BenefitColumn(
    label: String,
    accent: Color,
    benefits: List<String>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            style = AppTheme.typography.labelSmall,
            color = accent,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 6.dp)
        )
        // An empty benefits list leaves only the label.
        benefits.forEach { benefit ->
            Row(
                modifier = Modifier.padding(vertical = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The bullet uses the accent colour. Its 1dp top padding nudges it down to sit
                // level with the first text line.
                Text(
                    text = "•",
                    style = AppTheme.typography.labelSmall,
                    color = accent,
                    modifier = Modifier.padding(top = 1.dp, end = 4.dp)
                )
                Text(
                    text = benefit,
                    style = AppTheme.typography.labelSmall,
                    color = AppTheme.colors.textSecondary
                )
            }
        }
    }
}

/**
 * Draws the example title, then one indented line per calculation string, in list order.
 */
@Composable
private fun UpgradeExampleCard(example: UpgradeExample) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        containerColor = AppTheme.colors.surfaceVariant,
        bordered = false,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = example.title,
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(6.dp))
            // Each calculation line is indented 8dp under the title. The lines are shown exactly
            // as built in VipToSvipUpgradeSection, with no further formatting.
            example.calculation.forEach { line ->
                Text(
                    text = line,
                    style = AppTheme.typography.labelSmall,
                    color = AppTheme.colors.textSecondary,
                    modifier = Modifier.padding(start = 8.dp, top = 1.dp, bottom = 1.dp)
                )
            }
        }
    }
}
