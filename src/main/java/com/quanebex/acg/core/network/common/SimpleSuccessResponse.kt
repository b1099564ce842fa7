/*
 * Serializable envelope that nests SimpleSuccessData under a data field.
 */
package com.quanebex.acg.core.network.common

import kotlinx.serialization.Serializable

@Serializable
data class SimpleSuccessResponse(
    val data: SimpleSuccessData
)
