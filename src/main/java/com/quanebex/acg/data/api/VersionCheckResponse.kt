/*
 * Deserializes a version-check reply holding Resource-wrapped AppVersion entries and optional
 * UpdateMeta; missing fields become an empty list and null.
 */
package com.quanebex.acg.data.api

import com.quanebex.acg.core.network.common.Resource
import com.quanebex.acg.data.model.AppVersion
import com.quanebex.acg.data.model.UpdateMeta
import kotlinx.serialization.Serializable

@Serializable
data class VersionCheckResponse(
    val data: List<Resource<AppVersion>> = emptyList(),
    val meta: UpdateMeta? = null,
)
