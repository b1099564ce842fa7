/*
 * Shared Compose building blocks for the help screens: headings, step rows, bullet and numbered
 * lines, tinted alert cards, FAQ groups with expandable answers, small badges, captioned tutorial
 * images and engine description cards. Each function is stateless apart from the expand flag in
 * the FAQ item, and each reads colors, type styles and shapes from AppTheme. Callers nest them
 * through the composable content slots, for example FAQCategory around several ExpandableFAQItem
 * rows, or HelpSection around BulletItem lines. The public alert variants all delegate to one
 * private AlertCard, and both badges delegate to one private Badge.
 */
package com.quanebex.acg.ui.help

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quanebex.acg.ui.component.Card
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.icon.Icon
import com.quanebex.acg.ui.icon.Icons
import com.quanebex.acg.ui.theme.AppTheme

/**
 * 帮助页面共享组件
 */

// ==================== 排版组件 ====================

@Composable
fun HelpSection(
    title: String,
    content: @Composable () -> Unit
) {
    // The title is drawn in the primary color, then an 8dp gap, then the caller's content; because
    // content runs inside this Column, whatever it emits stacks vertically under the title.
    Column {
        Text(
            text = title,
            style = AppTheme.typography.titleSmall,
            color = AppTheme.colors.primary,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        content()
    }
}

/**
 * Same titleSmall bold style as the HelpSection heading but in textPrimary, with 8dp above and
 * below, so it reads as a lower-level heading inside a section.
 */
@Composable
fun SubSectionTitle(title: String) {
    Text(
        text = title,
        style = AppTheme.typography.titleSmall,
        color = AppTheme.colors.textPrimary,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(vertical = 8.dp)
    )
}

/**
 * StepItem and BenefitItem lay out identically; they differ only in the title color, primary here
 * and textPrimary in BenefitItem.
 */
@Composable
fun StepItem(title: String, content: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(
            text = title,
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.primary,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = content,
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.textSecondary
        )
    }
}

/**
 * The step number is drawn with toString inside a fixed 28dp circle, so the circle stays the same
 * size whatever number is passed.
 */
@Composable
fun UpgradeStepItem(stepNumber: Int, title: String, content: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.primary),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stepNumber.toString(),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.onPrimary,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the text column all the width left after the 28dp circle and the 12dp
        // spacer, so long titles and content wrap instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = content,
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary
            )
        }
    }
}

@Composable
fun BenefitItem(title: String, content: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(
            text = title,
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = content,
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.textSecondary
        )
    }
}

@Composable
fun BulletItem(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The row aligns children to the top, so the 8dp top padding moves the 6dp dot down from
        // the row's top edge toward the first line of text rather than leaving it at the very top.
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .size(6.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.primary)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = text,
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.textSecondary,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
fun NumberedStepItem(stepNumber: Int, content: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The label is built as the number followed by a period, for example 3 gives "3.", and it
        // sits in a fixed 20dp slot so every step's content starts at the same horizontal
        // position.
        Text(
            text = "$stepNumber.",
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.primary,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.width(20.dp)
        )
        Text(
            text = content,
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.textSecondary,
            modifier = Modifier.weight(1f)
        )
    }
}

// ==================== 提示框 ====================

@Composable
private fun AlertCard(
    title: String,
    content: String,
    containerColor: androidx.compose.ui.graphics.Color,
    accentColor: androidx.compose.ui.graphics.Color,
    modifier: Modifier = Modifier,
    extra: (@Composable () -> Unit)? = null
) {
    // Shared body for all four alert variants: an info icon tinted with accentColor, then a column
    // holding the title in accentColor, a 4dp gap, the content text, and finally the optional
    // extra slot.
    Card(modifier = modifier.fillMaxWidth(), containerColor = containerColor) {
        Row(verticalAlignment = Alignment.Top) {
            Icon(
                imageVector = Icons.Info,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = accentColor
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    style = AppTheme.typography.titleSmall,
                    color = accentColor,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = content,
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.textPrimary
                )
                // When extra is null nothing is appended; only SuccessAlertWithLink supplies one.
                extra?.invoke()
            }
        }
    }
}

/**
 * content defaults to an empty string, so an InfoAlert can be title-only, though the 4dp spacer
 * and an empty Text are still laid out. Its background is the primary color at 10% alpha rather
 * than a dedicated container color.
 */
@Composable
fun InfoAlert(title: String, content: String = "", modifier: Modifier = Modifier) =
    AlertCard(title, content, AppTheme.colors.primary.copy(alpha = 0.1f), AppTheme.colors.primary, modifier)

@Composable
fun WarningAlert(title: String, content: String, modifier: Modifier = Modifier) =
    AlertCard(title, content, AppTheme.colors.warningContainer, AppTheme.colors.warning, modifier)

@Composable
fun SuccessAlert(title: String, content: String, modifier: Modifier = Modifier) =
    AlertCard(title, content, AppTheme.colors.successContainer, AppTheme.colors.success, modifier)

@Composable
fun SuccessAlertWithLink(
    title: String, content: String, linkText: String, linkUrl: String, modifier: Modifier = Modifier
) {
    // The URI handler is read here during composition because a CompositionLocal cannot be read
    // inside the non-composable clickable lambda below; the lambda only captures it.
    val handler = LocalUriHandler.current
    // In the link modifier chain, clip comes before background and clickable so the tint and the
    // press ripple follow the 8dp rounded shape, and padding comes last so the padded area is part
    // of the tap target.
    AlertCard(
        title, content,
        AppTheme.colors.successContainer, AppTheme.colors.success,
        modifier,
        extra = {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = linkText,
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.success,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppTheme.colors.success.copy(alpha = 0.15f))
                    .clickable { handler.openUri(linkUrl) }
                    .padding(horizontal = 12.dp, vertical = 6.dp)
            )
        }
    )
}

// ==================== FAQ ====================

@Composable
fun FAQCategory(title: String, content: @Composable () -> Unit) {
    // The title sits above the card, and the content lambda runs inside a Column within the card,
    // so several FAQ items passed in stack vertically on one surfaceVariant background.
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            style = AppTheme.typography.titleSmall,
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        Card(
            modifier = Modifier.fillMaxWidth(),
            containerColor = AppTheme.colors.surfaceVariant
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                content()
            }
        }
    }
}

@Composable
fun ExpandableFAQItem(question: String, answer: String) {
    // The flag lives only as long as this item stays in composition; remember does not survive
    // configuration changes, so every item starts collapsed again after one.
    var expanded by remember { mutableStateOf(false) }

    // clickable is applied before padding, so the whole row including its 8dp vertical padding
    // toggles the answer, not only the question text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { expanded = !expanded }
            .padding(vertical = 8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = question,
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Both the icon and its accessibility description follow the expanded flag, so they
            // always match the current state.
            Icon(
                imageVector = if (expanded) Icons.ExpandLess else Icons.ExpandMore,
                contentDescription = if (expanded) "收起" else "展开",
                modifier = Modifier.size(20.dp),
                tint = AppTheme.colors.textSecondary
            )
        }

        // When expanded turns false the answer shrinks vertically and is then dropped from the
        // layout, so a collapsed item takes only the question row's height.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Text(
                text = answer,
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}

// ==================== 徽章 ====================

@Composable
fun HotBadge() = Badge("热门", AppTheme.colors.error)

/**
 * RecommendBadge uses the success color while HotBadge uses the error color; both go through
 * Badge, which derives the fill and the text color from that one color.
 */
@Composable
fun RecommendBadge() = Badge("推荐", AppTheme.colors.success)

@Composable
private fun Badge(text: String, accentColor: androidx.compose.ui.graphics.Color) {
    // The background is given its rounded 4dp shape before padding is applied, so the 15% alpha
    // tint covers the padded area around the label.
    Box(
        modifier = Modifier
            .background(accentColor.copy(alpha = 0.15f), RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            style = AppTheme.typography.labelSmall,
            color = accentColor,
            fontWeight = FontWeight.Bold
        )
    }
}

// ==================== 教程图片 ====================

@Composable
fun TutorialImage(resId: Int, caption: String) {
    val painter = painterResource(resId)
    // Falls back to a fixed ratio when the painter has no usable intrinsic size
    val aspectRatio = if (painter.intrinsicSize.width > 0 && painter.intrinsicSize.height > 0)
        // Width divided by height gives a width-to-height ratio; a 1200 by 900 intrinsic size
        // yields about 1.33, so the image is drawn wider than tall.
        painter.intrinsicSize.width / painter.intrinsicSize.height
    else 0.56f

    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is 60% of the available width and its height follows from the ratio; with
        // 300dp available it is 180dp wide, and with the 0.56 fallback that comes to about 321dp
        // tall. ContentScale.Fit keeps the whole picture visible inside that box.
        Image(
            painter = painter,
            contentDescription = caption,
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .aspectRatio(aspectRatio)
                .clip(AppTheme.shapes.medium),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = caption,
            style = AppTheme.typography.labelSmall,
            color = AppTheme.colors.textTertiary
        )
    }
}

// ==================== 引擎卡片 ====================

@Composable
fun EngineCard(
    title: String,
    description: String,
    downloadText: String? = null
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        containerColor = AppTheme.colors.surfaceVariant
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = title,
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = description,
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary
            )
            // A null downloadText drops both the 8dp spacer and the arrow line; an empty string
            // still shows the arrow prefix on its own. The line is plain text with no click
            // handler.
            if (downloadText != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "→ $downloadText",
                    style = AppTheme.typography.labelSmall,
                    color = AppTheme.colors.primary,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

// ==================== 步骤与说明卡片 ====================

@Composable
fun StepIndicator(step: Int, title: String, description: String) = UpgradeStepItem(step, title, description)

/**
 * Each string becomes one BulletItem under a HelpSection heading; an empty list leaves only the
 * title and its 8dp spacer.
 */
@Composable
fun InfoCard(title: String, items: List<String>) = HelpSection(title) { items.forEach { BulletItem(it) } }
