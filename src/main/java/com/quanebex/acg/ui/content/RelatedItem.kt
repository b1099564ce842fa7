package com.quanebex.acg.ui.content

/**
 * 相关内容项。
 */
data class RelatedItem(
    val id: String,
    val coverUrl: String,
    val title: String,
)
