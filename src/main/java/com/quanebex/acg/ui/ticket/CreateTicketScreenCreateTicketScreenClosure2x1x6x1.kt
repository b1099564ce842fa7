/*
 * Binds CreateTicketViewModel::removeImage to one view model, forwarding one URI to drop from the
 * selected images.
 */
package com.quanebex.acg.ui.ticket

import android.net.Uri

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to CreateTicketViewModel::removeImage
internal class CreateTicketScreenCreateTicketScreenClosure2x1x6x1(viewModel: Any) :
    FunctionReferenceImpl(1, viewModel, CreateTicketViewModel::class.java, "removeImage", "removeImage(Landroid/net/Uri;)V", 0),
    Function1<Uri, Any?> {
    /**
     * Passing a URI that is not selected leaves the list unchanged, because the view model simply
     * calls remove on its state list.
     */
    override fun invoke(p0: Uri) {
        (this.receiver as CreateTicketViewModel).removeImage(p0)
    }
}
