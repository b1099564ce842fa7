package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's membership (user/membership). The server decides whether it has expired and whether
 * it is in its grace period (close to expiry).
 */
@Serializable
data class Membership(
    @SerialName("has_membership") val hasMembership: Boolean = false,
    val tier: String = "",
    @SerialName("tier_name") val tierName: String = "",
    @SerialName("expires_at") val expiresAt: String? = null,
    @SerialName("days_left") val daysLeft: Int = 0,
    @SerialName("days_expired") val daysExpired: Int = 0,
    @SerialName("is_expired") private val expired: Boolean = false,
    @SerialName("is_grace") private val grace: Boolean = false,
) {
    /**
     * Expiry and grace come only from the server flags and are never computed from expiresAt or
     * daysLeft here. Both are false when the server omits them.
     */
    fun isExpired(): Boolean = expired
    fun isGrace(): Boolean = grace
}
