/*
 * Wraps PaymentAppealDetailViewModel.onSupplementText as a String-to-Unit function that forwards
 * each text value unchanged.
 */
package com.quanebex.acg.ui.profile.payments.appeal

internal class PaymentAppealDetailScreenSupplementFormClosure1x1x1(private val viewModel: PaymentAppealDetailViewModel) : Function1<String, Unit> {
  override fun invoke(p1: String) {
    viewModel.onSupplementText(p1)
  }
}
