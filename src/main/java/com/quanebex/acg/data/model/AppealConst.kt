/*
 * Appeal type and status strings, each with its Chinese display label.
 */
package com.quanebex.acg.data.model

/** 申诉类型与状态（与服务端一致）。 */
object AppealConst {
    const val STATUS_PENDING = "pending"
    const val STATUS_NEED_MORE_INFO = "need_more_info"
    const val STATUS_APPROVED = "approved"
    const val STATUS_REJECTED = "rejected"

    /** (类型, 显示名)，按展示顺序。 */
    val TYPE_OPTIONS: List<Pair<String, String>> = listOf(
        "paid_not_received" to "已付款未到账",
        "duplicate_payment" to "重复扣款",
        "other" to "其他",
    )

    /**
     * Searches the three options in order; an unknown type such as "x" returns "x" unchanged.
     */
    fun typeLabel(type: String): String = TYPE_OPTIONS.firstOrNull { it.first == type }?.second ?: type

    /**
     * Maps the four known statuses to labels; any other string, including "", comes back as is.
     */
    fun statusLabel(status: String): String = when (status) {
        STATUS_PENDING -> "处理中"
        STATUS_NEED_MORE_INFO -> "待补充"
        STATUS_APPROVED -> "已通过"
        STATUS_REJECTED -> "已驳回"
        else -> status
    }
}
