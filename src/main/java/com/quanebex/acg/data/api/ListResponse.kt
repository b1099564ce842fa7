package com.quanebex.acg.data.api

import com.quanebex.acg.core.network.common.Resource
import kotlinx.serialization.Serializable

/** 列表端点统一返回：`{ "data": [Resource,...], "meta": ListMeta }`。 */
@Serializable
data class ListResponse<T>(
    val data: List<Resource<T>> = emptyList(),
    val meta: ListMeta? = null,
)
