package com.quanebex.acg.core.model.payment

import kotlinx.serialization.Serializable

/**
 * 心跳事件
 */
@Serializable
data class PaymentHeartbeatEvent(
    override val timestamp: Long
) : PaymentEvent
