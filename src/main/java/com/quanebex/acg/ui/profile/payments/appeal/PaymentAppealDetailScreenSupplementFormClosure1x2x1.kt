/*
 * Wraps PaymentAppealDetailViewModel.addImages as a function that forwards each list of picked
 * URIs unchanged.
 */
package com.quanebex.acg.ui.profile.payments.appeal

import android.net.Uri

internal class PaymentAppealDetailScreenSupplementFormClosure1x2x1(private val viewModel: PaymentAppealDetailViewModel) : Function1<List<Uri>, Unit> {
  override fun invoke(p1: List<Uri>) {
    viewModel.addImages(p1)
  }
}
