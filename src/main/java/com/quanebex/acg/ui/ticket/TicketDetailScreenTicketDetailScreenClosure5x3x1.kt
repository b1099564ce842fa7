/*
 * Adapts a TicketDetailViewModel into a function taking one URI and forwarding it to removeImage;
 * any other receiver fails the cast.
 */
package com.quanebex.acg.ui.ticket

import android.net.Uri
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TicketDetailScreenTicketDetailScreenClosure5x3x1(receiver: Any?,): FunctionReferenceImpl(1, receiver, TicketDetailViewModel::class.java, "removeImage", "removeImage(Landroid/net/Uri;)V", 0,), Function1<Uri, Any?> { override fun invoke(uri: Uri,) = (this.receiver as TicketDetailViewModel).removeImage(uri,) }
