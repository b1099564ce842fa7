package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 工单回复；images 为图片 key（仓储按 CDN 域名补全）。 */
@Serializable
data class TicketReplyResponse(
    val id: Long = 0,
    val content: String = "",
    val images: List<String> = emptyList(),
    @SerialName("is_staff_reply") val isStaffReply: Boolean = false,
)
