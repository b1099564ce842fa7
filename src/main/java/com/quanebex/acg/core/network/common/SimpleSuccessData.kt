/*
 * Serializable payload with one required success flag and no default.
 */
package com.quanebex.acg.core.network.common

import kotlinx.serialization.Serializable

@Serializable
data class SimpleSuccessData(
    val success: Boolean
)
