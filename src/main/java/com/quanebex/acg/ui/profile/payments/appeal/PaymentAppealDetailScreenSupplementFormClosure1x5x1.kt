/*
 * Wraps PaymentAppealDetailViewModel.submitSupplement as a no-argument function, suitable for a
 * button's click handler.
 */
package com.quanebex.acg.ui.profile.payments.appeal

internal class PaymentAppealDetailScreenSupplementFormClosure1x5x1(private val viewModel: PaymentAppealDetailViewModel) : Function0<Unit> {
  override fun invoke() {
    viewModel.submitSupplement()
  }
}
