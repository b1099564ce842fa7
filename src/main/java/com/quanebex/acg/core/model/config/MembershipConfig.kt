/*
 * Holds VIP and SVIP prices for monthly, quarterly and yearly plans plus privilege lists, read
 * from snake_case JSON, and derives the whole-percent saving of each longer plan against paying
 * monthly for the same span.
 */
package com.quanebex.acg.core.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 会员配置模型。
 * JSON 中均为 snake_case 命名，通过 @SerialName 映射。
 */
@Serializable
data class MembershipConfig(
    @SerialName("vip_monthly_price") val vipMonthlyPrice: Double,
    @SerialName("vip_quarterly_price") val vipQuarterlyPrice: Double,
    @SerialName("vip_yearly_price") val vipYearlyPrice: Double,
    @SerialName("svip_monthly_price") val svipMonthlyPrice: Double,
    @SerialName("svip_quarterly_price") val svipQuarterlyPrice: Double,
    @SerialName("svip_yearly_price") val svipYearlyPrice: Double,
    @SerialName("vip_privileges") val vipPrivileges: List<String> = emptyList(),
    @SerialName("svip_privileges") val svipPrivileges: List<String> = emptyList(),
) {
    // 计算折扣率
    val svipQuarterlySavings
        get() = calculateSavings(svipMonthlyPrice * 3, svipQuarterlyPrice)
    /**
     * Compares against twelve monthly payments; for example, monthly 10 and yearly 90 gives 25.
     */
    val svipYearlySavings
        get() = calculateSavings(svipMonthlyPrice * 12, svipYearlyPrice)
    val vipQuarterlySavings
        get() = calculateSavings(vipMonthlyPrice * 3, vipQuarterlyPrice)
    val vipYearlySavings
        get() = calculateSavings(vipMonthlyPrice * 12, vipYearlyPrice)

    private fun calculateSavings(
        fullPrice: Double,
        discountPrice: Double,
    ): Int {
        // A zero or negative reference price yields 0 instead of dividing by it.
        if (fullPrice <= 0) return 0
        // toInt truncates toward zero, and a discount price above the full price gives a negative
        // result.
        return ((1 - discountPrice / fullPrice) * 100).toInt()
    }
}
