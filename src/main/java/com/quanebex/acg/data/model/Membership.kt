package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's membership (user/membership). status is the server's word: "active", "grace" (close
 * to expiry) or "expired".
 */
@Serializable
data class Membership(
    @SerialName("has_membership") val hasMembership: Boolean = false,
    val tier: String = "",
    @SerialName("tier_name") val tierName: String = "",
    val status: String = "",
    @SerialName("expires_at") val expiresAt: String? = null,
    @SerialName("days_left") val daysLeft: Int = 0,
    @SerialName("days_expired") val daysExpired: Int = 0,
) {
    fun isExpired(): Boolean = status == "expired"
    fun isGrace(): Boolean = status == "grace"
}
