/*
 * Wraps a payment records view model as a one-argument function whose invoke casts the stored
 * receiver back and passes the page number to goToPage.
 */
package com.quanebex.acg.ui.profile.payments

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to PaymentRecordsViewModel::goToPage.
internal class PaymentRecordsScreenPaymentRecordsScreenClosure2x2x1(
    viewModel: Any?,
) : FunctionReferenceImpl(1, viewModel, PaymentRecordsViewModel::class.java, "goToPage", "goToPage(I)V", 0),
    Function1<Int, Any?> {

    override fun invoke(page: Int) {
        (receiver as PaymentRecordsViewModel).goToPage(page)
    }
}
