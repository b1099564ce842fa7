/*
 * Holds fixed composable content blocks for a membership help page, each stored as a value of type
 * @Composable () -> Unit inside one internal object so the same lambda instance is reused wherever
 * it is referenced. The six blocks cover a three-tier comparison, benefits per category, upgrade
 * steps with a renewal note, FAQ items, payment troubleshooting steps and closing terms. All text
 * is hardcoded; vertical gaps between stacked items come from Spacer calls with fixed dp heights,
 * and colors and typography are read from AppTheme inside each lambda body. The blocks share no
 * state with one another.
 */
package com.quanebex.acg.ui.help

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

// Shared content blocks for the membership help page.
internal object ComposableSingletonsHelpMembership {
    /**
     * Renders three tier cards in a fixed order: ordinary user, VIP, SVIP. Each features list uses
     * the same six row labels in the same order, so keep the labels in step across all three lists
     * to keep the cards comparable row by row. The 12dp Spacers sit only between cards, never
     * after the last one.
     */
    internal val `lambda$260214841`: @Composable () -> Unit = {
        MembershipTierCard(
            title = "普通用户",
            color = AppTheme.colors.textSecondary,
            features = listOf(
                "游戏资源" to "需要使用金币购买",
                "下载速度" to "普通速度",
                "漫画小说" to "仅免费内容",
                "新游抢先" to "不支持",
                "优先支持" to "不支持",
                "身份标识" to "无"
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        MembershipTierCard(
            title = "VIP",
            color = ColorVip,
            features = listOf(
                "游戏资源" to "VIP专区免费下载",
                "下载速度" to "极速下载",
                "漫画小说" to "VIP专区免费阅读",
                "新游抢先" to "提前1天体验",
                "优先支持" to "优先客服响应",
                "身份标识" to "VIP专属标识"
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        MembershipTierCard(
            title = "SVIP",
            color = ColorSvip,
            features = listOf(
                "游戏资源" to "全站资源免费下载（含SVIP专区）",
                "下载速度" to "极速下载 + 优先通道",
                "漫画小说" to "全站免费阅读（含SVIP专区）",
                "新游抢先" to "提前3天体验",
                "优先支持" to "专属客服通道",
                "身份标识" to "SVIP尊贵标识"
            )
        )
    }

    /**
     * Renders six BenefitCategoryCard entries, one for each tier-card row label and in the same
     * order. Each entry has separate VIP and SVIP bullet lists, and their lengths vary between two
     * and three items. The cards are separated by 12dp Spacers, as in the tier block.
     */
    internal val `lambda$1314811372`: @Composable () -> Unit = {
        BenefitCategoryCard(
            icon = "🎮",
            title = "游戏资源",
            vipBenefits = listOf(
                "VIP专区游戏免费下载",
                "无需使用金币购买VIP游戏",
                "包含大量热门游戏资源"
            ),
            svipBenefits = listOf(
                "全站游戏资源免费下载",
                "独享SVIP专区稀有资源",
                "第一时间获取最新游戏"
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        BenefitCategoryCard(
            icon = "⚡",
            title = "极速下载",
            vipBenefits = listOf(
                "专属高速下载通道",
                "下载速度大幅提升",
                "减少等待时间"
            ),
            svipBenefits = listOf(
                "最高优先级下载通道",
                "服务器满载时优先保障",
                "支持多线程加速下载"
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        BenefitCategoryCard(
            icon = "📚",
            title = "漫画小说",
            vipBenefits = listOf(
                "VIP专区漫画免费阅读",
                "VIP专区小说免费阅读",
                "无广告纯净阅读体验"
            ),
            svipBenefits = listOf(
                "全站漫画免费阅读",
                "全站小说免费阅读",
                "独享SVIP专区内容"
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        BenefitCategoryCard(
            icon = "🆕",
            title = "新游抢先",
            vipBenefits = listOf(
                "新游戏上线提前1天体验",
                "优先获取热门资源"
            ),
            svipBenefits = listOf(
                "新游戏上线提前3天体验",
                "第一时间获取最新资源",
                "参与新游内测机会"
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        BenefitCategoryCard(
            icon = "💬",
            title = "优先支持",
            vipBenefits = listOf(
                "客服工单优先处理",
                "问题反馈快速响应"
            ),
            svipBenefits = listOf(
                "专属客服通道",
                "1对1问题解决",
                "资源求档优先处理"
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        BenefitCategoryCard(
            icon = "👑",
            title = "身份标识",
            vipBenefits = listOf(
                "VIP专属身份标识",
                "评论区VIP铭牌展示"
            ),
            svipBenefits = listOf(
                "SVIP尊贵身份标识",
                "评论区SVIP铭牌展示",
                "专属头像框（即将推出）"
            )
        )
    }

    /**
     * Step numbers come from forEachIndexed as index + 1, so the five pairs show as steps 1
     * through 5, and reordering the list renumbers them without further edits. Each pair is
     * destructured into title and desc before being passed on. The renewal InfoAlert follows the
     * last step after a 16dp gap.
     */
    internal val `lambda$1593285506`: @Composable () -> Unit = {
        listOf(
            "选择会员类型" to "在会员中心选择VIP或SVIP，根据需求选择月度、季度或年度套餐。",
            "选择支付方式" to "支持支付宝、微信支付等主流支付方式，安全便捷。",
            "完成支付" to "确认订单金额无误后，完成支付操作。",
            "权益即时生效" to "支付成功后，会员权益立即生效，无需等待。",
            "查看会员状态" to "在个人中心可查看会员到期时间和剩余权益。"
        ).forEachIndexed { index, (title, desc) ->
            UpgradeStepItem(stepNumber = index + 1, title = title, content = desc)
        }

        Spacer(modifier = Modifier.height(16.dp))

        InfoAlert(
            title = "续费说明",
            content = "会员到期后可随时续费，续费后有效期将在原有基础上累加。建议开启自动续费，避免权益中断。"
        )
    }

    /**
     * Stacks six FAQ items with no Spacer between them, unlike the card blocks. The renewal answer
     * gives a worked example: 15 days left plus a 30-day month gives 45 days. This matches the
     * accumulation rule stated in the upgrade block's renewal alert.
     */
    internal val `lambda$33494318`: @Composable () -> Unit = {
        ExpandableFAQItem(
            question = "VIP和SVIP有什么区别？",
            answer = "VIP可免费获取VIP专区资源，SVIP可免费获取全站所有资源（包括SVIP专区）。SVIP还享有更长的新游抢先体验时间和专属客服通道。"
        )
        ExpandableFAQItem(
            question = "会员到期后资源还能看吗？",
            answer = "会员到期后，已下载的资源仍可正常使用。但VIP/SVIP专区资源将无法继续免费下载，需要续费或使用金币购买。"
        )
        ExpandableFAQItem(
            question = "可以从VIP升级到SVIP吗？",
            answer = "可以。VIP用户可随时升级为SVIP，剩余VIP时长将按比例折算为优惠金额。详见「VIP升级SVIP优惠方案」。"
        )
        ExpandableFAQItem(
            question = "会员可以退款吗？",
            answer = "会员开通后不支持退款，请在购买前仔细阅读会员权益说明。如有特殊情况，请联系客服协商处理。"
        )
        ExpandableFAQItem(
            question = "会员可以转让给其他账号吗？",
            answer = "不可以。会员权益与账号绑定，不支持转移或赠送给其他用户。"
        )
        ExpandableFAQItem(
            question = "续费会员有效期如何计算？",
            answer = "续费后的有效期将在原有有效期基础上累加。例如：剩余15天时续费月度会员，则新有效期为15+30=45天。"
        )
    }

    /**
     * Shows the reassurance alert first, then a 16dp gap. Next come four troubleshooting steps,
     * numbered from 1 in the same index + 1 way as the upgrade steps. After a 12dp gap, a
     * service-hours line closes the block in small secondary-colored text.
     */
    internal val `lambda$429416888`: @Composable () -> Unit = {
        InfoAlert(
            title = "遇到问题别担心",
            content = "支付成功但会员未生效是极少数情况，通常可通过以下步骤快速解决。"
        )

        Spacer(modifier = Modifier.height(16.dp))

        listOf(
            "检查支付状态" to "确认支付是否真正成功（查看银行/支付宝/微信账单）。如显示「待支付」，请重新完成支付。",
            "刷新页面或重新登录" to "部分情况下会员状态需要刷新才能更新。退出登录后重新登录，检查会员状态。",
            "等待几分钟" to "网络延迟可能导致到账延迟，一般5分钟内会自动处理。",
            "联系客服" to "如以上方法无效，请截图支付凭证，通过APP内工单或客服QQ联系我们，我们会尽快为您处理。"
        ).forEachIndexed { index, (title, desc) ->
            UpgradeStepItem(stepNumber = index + 1, title = title, content = desc)
        }

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = "客服响应时间：工作日9:00-22:00，通常1小时内回复",
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.textSecondary,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * Renders six terms through forEach and BulletItem, so they carry no step numbers. A closing
     * thank-you line in the primary color follows, set apart by a 16dp gap.
     */
    internal val `lambda$-1510217767`: @Composable () -> Unit = {
        listOf(
            "会员服务为虚拟商品，开通后不支持无理由退款",
            "请勿使用非法手段获取会员，一经发现将永久封禁账号",
            "会员权益仅限本人使用，严禁共享账号",
            "X游社保留对会员服务内容进行调整的权利",
            "如有任何疑问，请通过官方渠道联系客服",
            "使用会员服务即表示您同意遵守X游社用户协议"
        ).forEach { point ->
            BulletItem(text = point)
        }

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "感谢您选择X游社会员服务，祝您使用愉快！",
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.primary,
            fontWeight = FontWeight.Medium
        )
    }
}
