package com.quanebex.acg.ui.help

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.quanebex.acg.ui.component.Text
import com.quanebex.acg.ui.theme.AppTheme

/**
 * 内部使用的辅助对象，用于存储部分 Composable 的 lambda 以优化重组
 */
object ComposableSingletonsHelpScreen {
    /** 客服联系按钮标签文本的缓存 Composable */
    val contactSupportLabel: @Composable (RowScope.() -> Unit) = {
        Text(text = "联系客服", color = AppTheme.colors.textPrimary)
    }
}
