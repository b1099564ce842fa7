package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 工单数据模型
 */
@Serializable
data class Ticket(
    val id: String,
    val title: String,
    val content: String,
    val category: String,
    val status: String,
    val source: String = "",
    val images: List<String> = emptyList(),
    @SerialName("reply_count")
    val replyCount: Int = 0,
    @SerialName("last_reply_at")
    val lastReplyAt: String? = null,
    @SerialName("last_reply_user")
    val lastReplyUser: String = "",
    @SerialName("resolved_at")
    val resolvedAt: String? = null,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String
) {
    /**
     * 获取工单分类
     */
    val ticketCategory: TicketCategory
        get() = TicketCategory.fromString(category)
    
    /**
     * 获取工单状态
     */
    val ticketStatus: TicketStatus
        get() = TicketStatus.fromString(status)
    
    /**
     * 是否已解决
     */
    val isResolved: Boolean
        get() = status == "RESOLVED" || status == "CLOSED"
    
    /**
     * 是否有回复
     */
    val hasReplies: Boolean
        get() = replyCount > 0
    
    /**
     * 状态显示文本
     */
    val statusDisplayName: String
        get() = ticketStatus.displayName
    
    /**
     * 分类显示文本
     */
    val categoryDisplayName: String
        get() = ticketCategory.displayName
}
