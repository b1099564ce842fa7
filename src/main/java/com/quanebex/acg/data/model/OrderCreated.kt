/*
 * Serializable creation result holding one amount, which is zero when the input omits it.
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderCreated(
    val amount: Double = 0.0,
)
