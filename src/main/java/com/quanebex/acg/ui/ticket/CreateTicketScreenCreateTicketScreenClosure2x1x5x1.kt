/*
 * Binds CreateTicketViewModel::addImages to one view model, forwarding each list of image URIs;
 * the view model applies the duplicate and count limits.
 */
package com.quanebex.acg.ui.ticket

import android.net.Uri

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to CreateTicketViewModel::addImages
internal class CreateTicketScreenCreateTicketScreenClosure2x1x5x1(viewModel: Any) :
    FunctionReferenceImpl(1, viewModel, CreateTicketViewModel::class.java, "addImages", "addImages(Ljava/util/List;)V", 0),
    Function1<List<Uri>, Any?> {
    /**
     * The reference's name and equality come from the owner class, name and signature passed to
     * the superclass, together with the bound receiver.
     */
    override fun invoke(p0: List<Uri>) {
        (this.receiver as CreateTicketViewModel).addImages(p0)
    }
}
