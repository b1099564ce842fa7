/*
 * Holds one page of items with paging metadata; total, hasNext and hasPrev default to zero and
 * false unless the caller sets them.
 */
package com.quanebex.acg.data.model

data class PagedResult<T>(
    val items: List<T>,
    val page: Int,
    val totalPages: Int,
    val total: Long = 0,
    val hasNext: Boolean = false,
    val hasPrev: Boolean = false
)
