/*
 * Builds PaymentAppealListViewModel objects for Dagger from a PaymentAppealRepository provider and
 * an InteractionStore provider. create is the only entry point, because the constructor is
 * private. get reads both providers and passes the results to newInstance, which calls the view
 * model constructor.
 */
package com.quanebex.acg.ui.profile.payments.appeal;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.PaymentAppealRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentAppealListViewModel_Factory implements Factory<PaymentAppealListViewModel> {
  private final Provider<PaymentAppealRepository> repositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  private PaymentAppealListViewModel_Factory(Provider<PaymentAppealRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PaymentAppealListViewModel get() {
    // The repository is read before the store, matching the constructor order. Because both
    // providers are read on every call, each call yields a new view model.
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static PaymentAppealListViewModel_Factory create(
      Provider<PaymentAppealRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    return new PaymentAppealListViewModel_Factory(repositoryProvider, storeProvider);
  }

  public static PaymentAppealListViewModel newInstance(PaymentAppealRepository repository,
      InteractionStore store) {
    return new PaymentAppealListViewModel(repository, store);
  }
}
