/*
 * Builds PaymentRecordsViewModel objects for Dagger from a PaymentRepository provider and an
 * InteractionStore provider. create is the only way to build the factory, because the constructor
 * is private. get reads both providers and passes the results to newInstance, which calls the view
 * model constructor.
 */
package com.quanebex.acg.ui.profile.payments;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentRecordsViewModel_Factory implements Factory<PaymentRecordsViewModel> {
  private final Provider<PaymentRepository> repositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  private PaymentRecordsViewModel_Factory(Provider<PaymentRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PaymentRecordsViewModel get() {
    // Both providers are read on each call, and the repository comes first to match the
    // constructor order. Two calls therefore give two separate view models.
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static PaymentRecordsViewModel_Factory create(
      Provider<PaymentRepository> repositoryProvider, Provider<InteractionStore> storeProvider) {
    return new PaymentRecordsViewModel_Factory(repositoryProvider, storeProvider);
  }

  public static PaymentRecordsViewModel newInstance(PaymentRepository repository,
      InteractionStore store) {
    return new PaymentRecordsViewModel(repository, store);
  }
}
