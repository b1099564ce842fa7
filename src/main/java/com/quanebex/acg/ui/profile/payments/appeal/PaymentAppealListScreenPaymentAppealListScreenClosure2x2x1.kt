/*
 * Wraps a bound reference to a PaymentAppealListViewModel's goToPage so callers can invoke it as a
 * function taking the page number.
 */
package com.quanebex.acg.ui.profile.payments.appeal

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PaymentAppealListScreenPaymentAppealListScreenClosure2x2x1(receiver: Any) :
    FunctionReferenceImpl(1, receiver, PaymentAppealListViewModel::class.java, "goToPage", "goToPage(I)V", 0),
    (Int) -> Any? {
    override fun invoke(page: Int) {
        (receiver as PaymentAppealListViewModel).goToPage(page)
    }
}
