/*
 * Binds CreateTicketViewModel::onContent to one view model as a one-argument function, forwarding
 * each new content string to it.
 */
package com.quanebex.acg.ui.ticket

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to CreateTicketViewModel::onContent
internal class CreateTicketScreenCreateTicketScreenClosure2x1x4x1(viewModel: Any) :
    FunctionReferenceImpl(1, viewModel, CreateTicketViewModel::class.java, "onContent", "onContent(Ljava/lang/String;)V", 0),
    Function1<String, Any?> {
    /**
     * Returns Unit, which satisfies the Any? result that the Function1 interface declares.
     */
    override fun invoke(p0: String) {
        (this.receiver as CreateTicketViewModel).onContent(p0)
    }
}
