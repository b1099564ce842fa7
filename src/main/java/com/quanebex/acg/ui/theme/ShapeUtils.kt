package com.quanebex.acg.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * 形状工具函数
 * 用于创建常用的圆角形状
 */
object ShapeUtils {
    /**
     * 创建上部圆角形状（底部直角）
     *
     * @param radius 圆角半径（dp）
     * @return RoundedCornerShape 实例
     */
    fun topRounded(radius: Int): RoundedCornerShape = RoundedCornerShape(
        topStart = radius.dp,
        topEnd = radius.dp
    )

    /**
     * 创建下部圆角形状（顶部直角）
     *
     * @param radius 圆角半径（dp）
     * @return RoundedCornerShape 实例
     */
    fun bottomRounded(radius: Int): RoundedCornerShape = RoundedCornerShape(
        bottomStart = radius.dp,
        bottomEnd = radius.dp
    )
}
