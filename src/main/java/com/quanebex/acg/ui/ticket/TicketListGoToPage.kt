/*
 * Wraps a TicketListViewModel as a one-argument function whose call forwards the page number to
 * goToPage.
 */
package com.quanebex.acg.ui.ticket

import kotlin.jvm.internal.FunctionReferenceImpl

private class TicketListGoToPage(receiver: Any) :
    FunctionReferenceImpl(1, receiver, TicketListViewModel::class.java, "goToPage", "goToPage(I)V", 0),
    (Int) -> Any? {
    override fun invoke(p1: Int) {
        (receiver as TicketListViewModel).goToPage(p1)
    }
}
