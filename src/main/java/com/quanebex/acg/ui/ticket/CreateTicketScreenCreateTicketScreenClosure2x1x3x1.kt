/*
 * Binds CreateTicketViewModel::onTitle to one view model as a one-argument function, forwarding
 * each new title string to it.
 */
package com.quanebex.acg.ui.ticket

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to CreateTicketViewModel::onTitle
internal class CreateTicketScreenCreateTicketScreenClosure2x1x3x1(viewModel: Any) :
    FunctionReferenceImpl(1, viewModel, CreateTicketViewModel::class.java, "onTitle", "onTitle(Ljava/lang/String;)V", 0),
    Function1<String, Any?> {
    /**
     * Casts the stored receiver back on every call, so any other receiver type throws
     * ClassCastException.
     */
    override fun invoke(p0: String) {
        (this.receiver as CreateTicketViewModel).onTitle(p0)
    }
}
