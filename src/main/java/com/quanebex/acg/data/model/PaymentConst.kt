/*
 * Payment status strings. isTerminal is true for the four non-pending values, and false for
 * "pending" and for any unknown string.
 */
package com.quanebex.acg.data.model

/** 支付状态取值（与服务端一致）。 */
object PaymentConst {
    const val STATUS_PENDING = "pending"
    const val STATUS_COMPLETED = "completed"
    const val STATUS_FAILED = "failed"
    const val STATUS_CANCELLED = "cancelled"
    const val STATUS_REFUNDED = "refunded"

    /** 终态：不会再变化，轮询可以停止。 */
    fun isTerminal(status: String): Boolean = status == STATUS_COMPLETED || status == STATUS_FAILED ||
        status == STATUS_CANCELLED || status == STATUS_REFUNDED
}
