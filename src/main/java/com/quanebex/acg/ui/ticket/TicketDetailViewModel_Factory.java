/*
 * Builds TicketDetailViewModel objects from a TicketRepository provider and an IdempotencyKeyStore
 * provider. create stores the two providers. Each get call draws one value from each and hands
 * them to newInstance, which calls the constructor. No view model is retained, so every get call
 * gives a new one.
 */
package com.quanebex.acg.ui.ticket;

import com.quanebex.acg.data.api.IdempotencyKeyStore;
import com.quanebex.acg.data.repository.TicketRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TicketDetailViewModel_Factory implements Factory<TicketDetailViewModel> {
  private final Provider<TicketRepository> repositoryProvider;

  private final Provider<IdempotencyKeyStore> idempotencyKeysProvider;

  private TicketDetailViewModel_Factory(Provider<TicketRepository> repositoryProvider,
      Provider<IdempotencyKeyStore> idempotencyKeysProvider) {
    this.repositoryProvider = repositoryProvider;
    this.idempotencyKeysProvider = idempotencyKeysProvider;
  }

  @Override
  public TicketDetailViewModel get() {
    // Both providers are called again on every get, the repository before the key store.
    return newInstance(repositoryProvider.get(), idempotencyKeysProvider.get());
  }

  public static TicketDetailViewModel_Factory create(
      Provider<TicketRepository> repositoryProvider,
      Provider<IdempotencyKeyStore> idempotencyKeysProvider) {
    return new TicketDetailViewModel_Factory(repositoryProvider, idempotencyKeysProvider);
  }

  /**
   * Static route for callers holding both dependencies already; it skips the providers.
   */
  public static TicketDetailViewModel newInstance(TicketRepository repository,
      IdempotencyKeyStore idempotencyKeys) {
    return new TicketDetailViewModel(repository, idempotencyKeys);
  }
}
