package com.quanebex.acg.data.api

import com.quanebex.acg.core.network.common.Resource
import kotlinx.serialization.Serializable

/**
 * Generic wrapper for single-item API responses.
 */
@Serializable
data class SingleResponse<T>(
    val data: Resource<T>
)
