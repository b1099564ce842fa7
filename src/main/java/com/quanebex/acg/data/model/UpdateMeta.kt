/*
 * Holds update-check flags read through kotlinx.serialization; each field has a default, so JSON
 * missing any of these keys still decodes.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateMeta(
    @SerialName("has_update") val hasUpdate: Boolean = false,
    @SerialName("update_type") val updateType: String = "",
    @SerialName("force_update") val forceUpdate: Boolean = false
)
