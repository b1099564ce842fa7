/*
 * A payment event that also names the order it belongs to.
 */
package com.quanebex.acg.core.model.payment

interface OrderPaymentEvent : PaymentEvent {
    val orderNo: String
}
