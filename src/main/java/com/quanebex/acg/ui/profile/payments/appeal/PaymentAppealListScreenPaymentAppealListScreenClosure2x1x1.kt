/*
 * Wraps a bound reference to a PaymentAppealListViewModel's loadMore so callers can invoke it as a
 * no-argument function.
 */
package com.quanebex.acg.ui.profile.payments.appeal

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PaymentAppealListScreenPaymentAppealListScreenClosure2x1x1(receiver: Any) :
    FunctionReferenceImpl(0, receiver, PaymentAppealListViewModel::class.java, "loadMore", "loadMore()V", 0),
    () -> Any? {
    override fun invoke() {
        (receiver as PaymentAppealListViewModel).loadMore()
    }
}
