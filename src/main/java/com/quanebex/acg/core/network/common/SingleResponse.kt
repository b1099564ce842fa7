/*
 * Generic serializable envelope holding one Resource of T in data.
 */
package com.quanebex.acg.core.network.common

import kotlinx.serialization.Serializable

@Serializable
data class SingleResponse<T>(
    val data: Resource<T>
)
