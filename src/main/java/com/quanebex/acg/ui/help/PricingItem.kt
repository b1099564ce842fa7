/*
 * One pricing option as display strings; savings defaults to null when omitted.
 */
package com.quanebex.acg.ui.help

internal data class PricingItem(
    val period: String,
    val price: String,
    val perMonth: String,
    val savings: String? = null
)
