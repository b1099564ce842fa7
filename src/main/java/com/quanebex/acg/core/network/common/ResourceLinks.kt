/*
 * Serializable link holder; an absent self field decodes as null.
 */
package com.quanebex.acg.core.network.common

import kotlinx.serialization.Serializable

@Serializable
data class ResourceLinks(
    val self: String? = null
)
