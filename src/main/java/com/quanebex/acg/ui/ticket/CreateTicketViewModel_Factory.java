/*
 * Builds CreateTicketViewModel objects from a TicketRepository provider and an IdempotencyKeyStore
 * provider. create stores both. Each get call pulls one value from each provider and passes the
 * pair to newInstance, which calls the constructor. Nothing is cached, so each get call returns a
 * fresh view model.
 */
package com.quanebex.acg.ui.ticket;

import com.quanebex.acg.data.api.IdempotencyKeyStore;
import com.quanebex.acg.data.repository.TicketRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateTicketViewModel_Factory implements Factory<CreateTicketViewModel> {
  private final Provider<TicketRepository> repositoryProvider;

  private final Provider<IdempotencyKeyStore> idempotencyKeysProvider;

  private CreateTicketViewModel_Factory(Provider<TicketRepository> repositoryProvider,
      Provider<IdempotencyKeyStore> idempotencyKeysProvider) {
    this.repositoryProvider = repositoryProvider;
    this.idempotencyKeysProvider = idempotencyKeysProvider;
  }

  @Override
  public CreateTicketViewModel get() {
    // The repository comes first and the key store second; both providers are queried on every
    // call.
    return newInstance(repositoryProvider.get(), idempotencyKeysProvider.get());
  }

  public static CreateTicketViewModel_Factory create(
      Provider<TicketRepository> repositoryProvider,
      Provider<IdempotencyKeyStore> idempotencyKeysProvider) {
    return new CreateTicketViewModel_Factory(repositoryProvider, idempotencyKeysProvider);
  }

  /**
   * Static route taking ready-made dependencies; it builds the view model without touching any
   * provider.
   */
  public static CreateTicketViewModel newInstance(TicketRepository repository,
      IdempotencyKeyStore idempotencyKeys) {
    return new CreateTicketViewModel(repository, idempotencyKeys);
  }
}
