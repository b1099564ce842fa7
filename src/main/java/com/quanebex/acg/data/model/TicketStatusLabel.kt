package com.quanebex.acg.data.model

// ============================================================
// Ticket status labels
// ============================================================

fun ticketStatusLabel(code: String): String = when (code) {
    "OPEN" -> "待处理"
    "PENDING" -> "等待回复"
    "RESOLVED" -> "已解决"
    "CLOSED" -> "已关闭"
    else -> code
}
