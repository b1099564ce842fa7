/*
 * Serializable pair of integer position and duration, both required with no defaults.
 */
package com.quanebex.acg.core.model.anime

import kotlinx.serialization.Serializable

@Serializable
data class UpdateWatchProgressRequest(
    val position: Int,
    val duration: Int,
)
