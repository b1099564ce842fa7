/*
 * Builds PaymentDetailViewModel objects for Dagger from a PaymentRepository provider and a
 * PaymentAppealRepository provider. create stores both providers. get reads each provider and
 * passes the results, in constructor order, to newInstance. newInstance calls the view model
 * constructor directly.
 */
package com.quanebex.acg.ui.profile.payments;

import com.quanebex.acg.data.repository.PaymentAppealRepository;
import com.quanebex.acg.data.repository.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentDetailViewModel_Factory implements Factory<PaymentDetailViewModel> {
  private final Provider<PaymentRepository> repositoryProvider;

  private final Provider<PaymentAppealRepository> appealRepositoryProvider;

  private PaymentDetailViewModel_Factory(Provider<PaymentRepository> repositoryProvider,
      Provider<PaymentAppealRepository> appealRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appealRepositoryProvider = appealRepositoryProvider;
  }

  @Override
  public PaymentDetailViewModel get() {
    // Both providers are read again on every call, so each call builds a new view model. Whether
    // the repositories are shared depends on how those providers are bound.
    return newInstance(repositoryProvider.get(), appealRepositoryProvider.get());
  }

  public static PaymentDetailViewModel_Factory create(
      Provider<PaymentRepository> repositoryProvider,
      Provider<PaymentAppealRepository> appealRepositoryProvider) {
    return new PaymentDetailViewModel_Factory(repositoryProvider, appealRepositoryProvider);
  }

  public static PaymentDetailViewModel newInstance(PaymentRepository repository,
      PaymentAppealRepository appealRepository) {
    return new PaymentDetailViewModel(repository, appealRepository);
  }
}
