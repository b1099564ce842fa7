/*
 * Wraps a payment records view model as a zero-argument function whose invoke casts the stored
 * receiver back and calls loadMore.
 */
package com.quanebex.acg.ui.profile.payments

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to PaymentRecordsViewModel::loadMore.
internal class PaymentRecordsScreenPaymentRecordsScreenClosure2x1x1(
    viewModel: Any?,
) : FunctionReferenceImpl(0, viewModel, PaymentRecordsViewModel::class.java, "loadMore", "loadMore()V", 0),
    Function0<Any?> {

    override fun invoke() {
        (receiver as PaymentRecordsViewModel).loadMore()
    }
}
