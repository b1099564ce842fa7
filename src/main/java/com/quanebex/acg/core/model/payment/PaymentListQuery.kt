/*
 * Holds paging, filter and sort settings for a payment list request, and turns them into
 * snake_case query parameters where page and page_size are always present.
 */
package com.quanebex.acg.core.model.payment

data class PaymentListQuery(
    val page: Int = 1,
    val pageSize: Int = 20,
    val paymentType: String? = null,
    val status: String? = null,
    val paymentMethod: String? = null,
    val sortField: String? = null,
    val sortOrder: String? = null
) {
    /**
     * 转换为查询参数 Map
     */
    fun toQueryMap(): Map<String, String> {
        return buildMap {
            put("page", page.toString())
            put("page_size", pageSize.toString())
            // Null filters are left out, not sent empty; with only status "x" set, the map is
            // page=1, page_size=20, status=x.
            paymentType?.let { put("payment_type", it) }
            status?.let { put("status", it) }
            paymentMethod?.let { put("payment_method", it) }
            sortField?.let { put("sort_field", it) }
            sortOrder?.let { put("sort_order", it) }
        }
    }
}
