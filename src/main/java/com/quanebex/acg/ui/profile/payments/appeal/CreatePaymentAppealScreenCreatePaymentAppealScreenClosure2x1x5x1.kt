/*
 * Forwards one URI to removeImage; a URI not in the list leaves the images unchanged.
 */
package com.quanebex.acg.ui.profile.payments.appeal

import android.net.Uri

internal class CreatePaymentAppealScreenCreatePaymentAppealScreenClosure2x1x5x1(private val viewModel: CreatePaymentAppealViewModel) : Function1<Uri, Unit> {
  override fun invoke(p1: Uri) {
    viewModel.removeImage(p1)
  }
}
