package com.quanebex.acg.data.api

import kotlinx.serialization.Serializable

/**
 * Generic wrapper for single-item API responses.
 */
@Serializable
data class SingleResponse<T>(
    val data: Resource<T>
)
