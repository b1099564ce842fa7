/*
 * Serializable body that carries the id of the novel to order, under the serialized name novel_id.
 */
package com.quanebex.acg.core.model.novel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateNovelOrderRequest(
    @SerialName("novel_id")
    val novelId: String
)
