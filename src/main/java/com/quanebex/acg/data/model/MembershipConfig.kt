/*
 * Holds membership prices and privilege lists decoded from snake_case JSON keys, with zero or
 * empty defaults for absent keys; price and privileges select values by tier and plan strings.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MembershipConfig(
    @SerialName("vip_monthly_price") val vipMonthlyPrice: Double = 0.0,
    @SerialName("vip_quarterly_price") val vipQuarterlyPrice: Double = 0.0,
    @SerialName("vip_yearly_price") val vipYearlyPrice: Double = 0.0,
    @SerialName("svip_monthly_price") val svipMonthlyPrice: Double = 0.0,
    @SerialName("svip_quarterly_price") val svipQuarterlyPrice: Double = 0.0,
    @SerialName("svip_yearly_price") val svipYearlyPrice: Double = 0.0,
    @SerialName("vip_privileges") val vipPrivileges: List<String> = emptyList(),
    @SerialName("svip_privileges") val svipPrivileges: List<String> = emptyList(),
) {
    /**
     * Matches the exact lowercase pair, so ("svip", "yearly") returns svipYearlyPrice, while
     * ("VIP", "monthly") or an unknown plan returns 0.0.
     */
    fun price(tier: String, plan: String): Double = when (tier to plan) {
        "vip" to "monthly" -> vipMonthlyPrice
        "vip" to "quarterly" -> vipQuarterlyPrice
        "vip" to "yearly" -> vipYearlyPrice
        "svip" to "monthly" -> svipMonthlyPrice
        "svip" to "quarterly" -> svipQuarterlyPrice
        "svip" to "yearly" -> svipYearlyPrice
        else -> 0.0
    }

    /**
     * Only "svip" selects the SVIP list; any other tier, including unknown strings, gets the VIP
     * privileges.
     */
    fun privileges(tier: String): List<String> = when (tier) {
        "svip" -> svipPrivileges
        else -> vipPrivileges
    }
}
