/*
 * Wraps a TicketListViewModel as a no-argument function whose call forwards to its loadMore
 * method.
 */
package com.quanebex.acg.ui.ticket

import kotlin.jvm.internal.FunctionReferenceImpl

private class TicketListLoadMore(receiver: Any) :
    FunctionReferenceImpl(0, receiver, TicketListViewModel::class.java, "loadMore", "loadMore()V", 0),
    () -> Any? {
    override fun invoke() {
        (receiver as TicketListViewModel).loadMore()
    }
}
