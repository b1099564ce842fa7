/*
 * Wraps onDescription as a String-to-Unit function, so each edit also clears any shown error.
 */
package com.quanebex.acg.ui.profile.payments.appeal

internal class CreatePaymentAppealScreenCreatePaymentAppealScreenClosure2x1x3x1(private val viewModel: CreatePaymentAppealViewModel) : Function1<String, Unit> {
  override fun invoke(p1: String) {
    viewModel.onDescription(p1)
  }
}
