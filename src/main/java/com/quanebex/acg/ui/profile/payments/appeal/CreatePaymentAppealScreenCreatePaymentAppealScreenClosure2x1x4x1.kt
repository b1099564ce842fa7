/*
 * Passes each picked batch of URIs to addImages, which skips duplicates and caps the total at
 * MAX_IMAGES.
 */
package com.quanebex.acg.ui.profile.payments.appeal

import android.net.Uri

internal class CreatePaymentAppealScreenCreatePaymentAppealScreenClosure2x1x4x1(private val viewModel: CreatePaymentAppealViewModel) : Function1<List<Uri>, Unit> {
  override fun invoke(p1: List<Uri>) {
    viewModel.addImages(p1)
  }
}
