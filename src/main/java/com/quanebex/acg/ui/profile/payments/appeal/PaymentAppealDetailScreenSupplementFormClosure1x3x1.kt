/*
 * Wraps PaymentAppealDetailViewModel.removeImage as a function that forwards the single URI it
 * receives.
 */
package com.quanebex.acg.ui.profile.payments.appeal

import android.net.Uri

internal class PaymentAppealDetailScreenSupplementFormClosure1x3x1(private val viewModel: PaymentAppealDetailViewModel) : Function1<Uri, Unit> {
  override fun invoke(p1: Uri) {
    viewModel.removeImage(p1)
  }
}
