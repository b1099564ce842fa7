/*
 * Base for payment events: each one carries a Long timestamp.
 */
package com.quanebex.acg.core.model.payment

interface PaymentEvent {
    val timestamp: Long
}
