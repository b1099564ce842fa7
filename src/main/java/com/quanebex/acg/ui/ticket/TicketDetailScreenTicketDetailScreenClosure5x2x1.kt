/*
 * Adapts a TicketDetailViewModel into a function taking a list of URIs, forwarding each call to
 * its addImages method.
 */
package com.quanebex.acg.ui.ticket

import android.net.Uri
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TicketDetailScreenTicketDetailScreenClosure5x2x1(receiver: Any?,): FunctionReferenceImpl(1, receiver, TicketDetailViewModel::class.java, "addImages", "addImages(Ljava/util/List;)V", 0,), Function1<List<Uri>, Any?> { override fun invoke(p1: List<Uri>,) = (this.receiver as TicketDetailViewModel).addImages(p1,) }
