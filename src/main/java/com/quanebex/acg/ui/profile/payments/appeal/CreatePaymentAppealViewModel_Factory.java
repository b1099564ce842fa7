/*
 * Builds CreatePaymentAppealViewModel objects for Dagger from a single PaymentAppealRepository
 * provider. create wraps the provider. get reads the provider on every call and passes the result
 * to newInstance, which calls the constructor, so no view model is reused between calls.
 */
package com.quanebex.acg.ui.profile.payments.appeal;

import com.quanebex.acg.data.repository.PaymentAppealRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreatePaymentAppealViewModel_Factory implements Factory<CreatePaymentAppealViewModel> {
  private final Provider<PaymentAppealRepository> repositoryProvider;

  private CreatePaymentAppealViewModel_Factory(
      Provider<PaymentAppealRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreatePaymentAppealViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreatePaymentAppealViewModel_Factory create(
      Provider<PaymentAppealRepository> repositoryProvider) {
    return new CreatePaymentAppealViewModel_Factory(repositoryProvider);
  }

  public static CreatePaymentAppealViewModel newInstance(PaymentAppealRepository repository) {
    return new CreatePaymentAppealViewModel(repository);
  }
}
