/*
 * Wraps a category code. Only "OTHER" gets a label (其他); every other code is shown as is.
 */
package com.quanebex.acg.data.model

/** 工单分类；未知分类显示原值。 */
@JvmInline
value class TicketCategory(val code: String) {
    val displayName: String get() = if (code == "OTHER") "其他" else code

    companion object {
        fun fromString(value: String): TicketCategory = TicketCategory(value)
    }
}
