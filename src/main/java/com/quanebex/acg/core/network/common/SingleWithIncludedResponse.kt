/*
 * Models a response with one main resource plus related resources; `included` defaults to an empty
 * list when the JSON omits it.
 */
package com.quanebex.acg.core.network.common

import kotlinx.serialization.Serializable

@Serializable
data class SingleWithIncludedResponse<T, I>(
    val data: Resource<T>,
    val included: List<Resource<I>> = emptyList(),
)
