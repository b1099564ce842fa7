package com.quanebex.acg.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * Design System: Typography Scale
 * 设计系统：字体层次体系
 *
 * 定义应用使用的各级字体样式
 */
data class AppTypography(
    val h1: TextStyle,           // Hero 大标题
    val h2: TextStyle,           // Section 主标题
    val h3: TextStyle,           // Card 标题
    val h4: TextStyle,           // 区块标题
    val h5: TextStyle,           // 小标题
    val titleLarge: TextStyle,   // 列表项标题
    val titleMedium: TextStyle,  // 中等标题
    val titleSmall: TextStyle,   // 小标题
    val bodyLarge: TextStyle,    // 正文标准
    val bodyMedium: TextStyle,   // 正文次要
    val bodySmall: TextStyle,    // 小文本
    val labelLarge: TextStyle,   // 标签标准
    val labelMedium: TextStyle,  // 标签次要
    val labelSmall: TextStyle,   // 徽章文本
    val caption: TextStyle,      // 说明文字
    val number: TextStyle        // 数字显示
)
