package com.quanebex.acg.core.model.payment;

/**
 * Common shape of payment events; each carries a timestamp.
 */
public interface PaymentEvent {
   long getTimestamp();
}
