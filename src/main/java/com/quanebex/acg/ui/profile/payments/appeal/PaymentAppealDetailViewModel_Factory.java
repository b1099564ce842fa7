/*
 * Builds PaymentAppealDetailViewModel objects for Dagger from one PaymentAppealRepository
 * provider. create stores the provider. get reads the provider again on every call and hands the
 * result to newInstance, so each call returns a new view model.
 */
package com.quanebex.acg.ui.profile.payments.appeal;

import com.quanebex.acg.data.repository.PaymentAppealRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentAppealDetailViewModel_Factory implements Factory<PaymentAppealDetailViewModel> {
  private final Provider<PaymentAppealRepository> repositoryProvider;

  private PaymentAppealDetailViewModel_Factory(
      Provider<PaymentAppealRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentAppealDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PaymentAppealDetailViewModel_Factory create(
      Provider<PaymentAppealRepository> repositoryProvider) {
    return new PaymentAppealDetailViewModel_Factory(repositoryProvider);
  }

  public static PaymentAppealDetailViewModel newInstance(PaymentAppealRepository repository) {
    return new PaymentAppealDetailViewModel(repository);
  }
}
