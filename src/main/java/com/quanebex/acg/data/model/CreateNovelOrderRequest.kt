/*
 * Serializable order body naming one novel under the JSON key novel_id.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateNovelOrderRequest(
    @SerialName("novel_id")
    val novelId: String
)
