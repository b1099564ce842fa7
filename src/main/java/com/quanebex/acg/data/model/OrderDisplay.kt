/*
 * Order row for display, not serializable, with a computed discount flag.
 */
package com.quanebex.acg.data.model

data class OrderDisplay(
    val orderNo: String,
    val navId: String,
    val title: String,
    val cover: String,
    val createdAt: String,
    val amount: Double,
    val originalPrice: Double = 0.0,
) {
    /**
     * For example, originalPrice 20.0 with amount 15.0 gives true, while the 0.0 default gives
     * false for any non-negative amount.
     */
    val hasDiscount: Boolean get() = originalPrice > amount
}
