/*
 * Serializable key paired with its identifier, which is read from the JSON field key_id.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EncryptionInfo(
    @SerialName("key_id") val keyId: String = "",
    val key: String = ""
)
