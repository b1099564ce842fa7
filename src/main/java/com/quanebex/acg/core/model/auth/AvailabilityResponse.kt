/*
 * Wraps AvailabilityMeta under a "meta" field and exposes its two values at the top level.
 */
package com.quanebex.acg.core.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class AvailabilityResponse(val meta: AvailabilityMeta) {
    /**
     * Getter-only, so it has no backing field and is not serialized.
     */
    @Suppress("unused")
    val available: Boolean get() = meta.available

    @Suppress("unused")
    val message: String get() = meta.message
}
