/*
 * Carries an operation's message plus an optional expiry, which stays null when expires_in is
 * absent.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OperationMeta(
    val message: String = "",
    @SerialName("expires_in") val expiresIn: Long? = null
)
