/*
 * Wraps a status code. fromString does no checking, so any string becomes a status.
 */
package com.quanebex.acg.data.model

/** 工单状态；显示名见 [ticketStatusLabel]。 */
@JvmInline
value class TicketStatus(val code: String) {
    val displayName: String get() = ticketStatusLabel(code)

    companion object {
        fun fromString(value: String): TicketStatus = TicketStatus(value)
    }
}
