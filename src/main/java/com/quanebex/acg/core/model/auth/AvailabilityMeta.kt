/*
 * Serializable availability result pairing a yes/no flag with a message.
 */
package com.quanebex.acg.core.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class AvailabilityMeta(val available: Boolean, val message: String)
