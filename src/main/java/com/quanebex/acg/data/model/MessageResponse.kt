/*
 * Response body carrying only operation metadata; a missing meta key decodes to a default
 * OperationMeta.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageResponse(
    val meta: OperationMeta = OperationMeta(),
)
