package com.quanebex.acg.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 分页元信息。 */
@Serializable
data class ListMeta(
    val page: Int = 1,
    @SerialName("page_size") val pageSize: Int = 20,
    val total: Long = 0,
    @SerialName("total_pages") val totalPages: Int = 0,
    @SerialName("has_next") val hasNext: Boolean = false,
    @SerialName("has_prev") val hasPrev: Boolean = false,
)
