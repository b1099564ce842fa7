/*
 * Draws the app's text button and its icon-only button from theme tokens. Button derives its
 * colors from type and enabled state through buttonColors, and its padding and minimum height from
 * size. It then builds one modifier chain and publishes the content color through
 * LocalContentColor so content inside its Row can read it. IconButton uses no color set; it has a
 * fixed 40dp minimum, 8dp padding and a fully rounded clip. Both pass a null indication, so
 * neither draws press feedback.
 */
package com.quanebex.acg.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.quanebex.acg.ui.theme.AppTheme
import com.quanebex.acg.ui.theme.ComponentSpacing

/**
 * CompositionLocal 向子内容提供按钮内容颜色。
 *
 * @see [Button]
 */
val LocalContentColor: ProvidableCompositionLocal<Color> = staticCompositionLocalOf { Color(0xFF000000) }

/**
 * 应用内按钮 — 支持类型/尺寸变体、禁用状态和内容色传播的可组合组件。
 *
 * @param onClick 点击回调
 * @param modifier 布局修饰符
 * @param enabled 是否可点击
 * @param type 按钮类型 [ButtonType]
 * @param size 按钮尺寸 [ButtonSize]
 * @param containerColor 容器颜色覆盖（仅在 enabled 时应用）
 * @param content 按钮内容（文字 / 图标+文字）
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    type: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.Medium,
    containerColor: Color? = null,
    content: @Composable RowScope.() -> Unit,
) {
    val baseColors = buttonColors(type, enabled)
    // The override only applies while enabled, so a disabled button keeps its disabled look. For
    // example, Danger with a red containerColor and enabled = false still gets surfaceVariant.
    val colors = if (containerColor != null && enabled) {
        baseColors.copy(background = containerColor)
    } else baseColors
    val padding = buttonPadding(size)
    val minHeight = buttonMinHeight(size)
    val interactionSource = remember { MutableInteractionSource() }

    // The remember has no keys because the modifier depends on no parameter, so it is built once
    // for this call site and reused on recomposition.
    val semanticsModifier = remember {
        Modifier.semantics { role = Role.Button }
    }
    // defaultMinSize comes first, so the minimum height covers the padded, clipped box. The clip
    // precedes the border and background so both follow the medium shape. Only Ghost draws a
    // border, even though the disabled colors set one for every type. Padding is last, so the
    // clickable and background span the whole padded area.
    val mod = modifier
        .then(semanticsModifier)
        .defaultMinSize(minHeight = minHeight)
        .clip(AppTheme.shapes.medium)
        .then(if (type == ButtonType.Ghost) Modifier.border(1.dp, colors.border, AppTheme.shapes.medium) else Modifier)
        .background(colors.background)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick,
        )
        .padding(padding)

    Box(mod, contentAlignment = Alignment.Center) {
        // Children read the type-specific content color from LocalContentColor, and the Row
        // centers them on both axes.
        CompositionLocalProvider(LocalContentColor provides colors.content) {
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                content()
            }
        }
    }
}

/**
 * 应用内纯图标按钮 — 用于删除 / 编辑 / 关闭等无文字辅助操作。
 *
 * @param onClick 点击回调
 * @param modifier 布局修饰符
 * @param enabled 是否可点击
 * @param content 图标内容
 */
@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val semanticsModifier = remember {
        Modifier.semantics { role = Role.Button }
    }
    // There is no background or border here, only the rounded clip. With 8dp padding on each side,
    // the 40dp minimum leaves 24dp for the icon.
    val mod = modifier
        .then(semanticsModifier)
        .defaultMinSize(minWidth = 40.dp, minHeight = 40.dp)
        .clip(AppTheme.shapes.full)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick,
        )
        .padding(8.dp)
    Box(mod, contentAlignment = Alignment.Center) { content() }
}

/**
 * 根据按钮类型和启用状态计算颜色（从 AppTheme 语义色组合）。
 */
@Composable
private fun buttonColors(type: ButtonType, enabled: Boolean): ButtonColors {
    val c = AppTheme.colors
    // When disabled, Text and Ghost stay transparent while the other types get surfaceVariant. All
    // types use textDisabled for their content.
    if (!enabled) return ButtonColors(
        background = if (type == ButtonType.Text || type == ButtonType.Ghost) Color.Transparent else c.surfaceVariant,
        content = c.textDisabled,
        border = c.border
    )
    // Every enabled type keeps a transparent border except Ghost, which matches the chain in
    // Button that draws a border only for Ghost.
    return when (type) {
        ButtonType.Primary -> ButtonColors(c.primary, c.onPrimary, Color.Transparent)
        ButtonType.Secondary -> ButtonColors(c.primaryContainer, c.primary, Color.Transparent)
        ButtonType.Ghost -> ButtonColors(Color.Transparent, c.primary, c.border)
        ButtonType.Danger -> ButtonColors(c.error, c.onError, Color.Transparent)
        ButtonType.Text -> ButtonColors(Color.Transparent, c.primary, Color.Transparent)
    }
}

/** 按尺寸返回对应的 [PaddingValues] */
private fun buttonPadding(size: ButtonSize) = when (size) {
    // Each size takes its matching horizontal and vertical pair from ComponentSpacing.Button.
    ButtonSize.Small -> PaddingValues(
        horizontal = ComponentSpacing.Button.paddingHorizontalSmall,
        vertical = ComponentSpacing.Button.paddingVerticalSmall
    )

    ButtonSize.Medium -> PaddingValues(
        horizontal = ComponentSpacing.Button.paddingHorizontalMedium,
        vertical = ComponentSpacing.Button.paddingVerticalMedium
    )

    ButtonSize.Large -> PaddingValues(
        horizontal = ComponentSpacing.Button.paddingHorizontalLarge,
        vertical = ComponentSpacing.Button.paddingVerticalLarge
    )
}

/** 按尺寸返回按钮的最小高度 */
private fun buttonMinHeight(size: ButtonSize) = when (size) {
    // These heights are minimums, so the button grows whenever its content plus vertical padding
    // is taller.
    ButtonSize.Small -> 32.dp
    ButtonSize.Medium -> 40.dp
    ButtonSize.Large -> 48.dp
}
