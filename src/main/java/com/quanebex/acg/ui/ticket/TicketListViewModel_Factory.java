/*
 * Builds TicketListViewModel objects from a TicketRepository provider and an InteractionStore
 * provider. create keeps both providers. Each get call takes one value from each and passes them
 * to newInstance, which calls the constructor. A new view model results from every get call.
 */
package com.quanebex.acg.ui.ticket;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.TicketRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TicketListViewModel_Factory implements Factory<TicketListViewModel> {
  private final Provider<TicketRepository> repositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  private TicketListViewModel_Factory(Provider<TicketRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public TicketListViewModel get() {
    // The repository is drawn first, then the store, and both are requested anew each time.
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static TicketListViewModel_Factory create(Provider<TicketRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    return new TicketListViewModel_Factory(repositoryProvider, storeProvider);
  }

  /**
   * Static route for callers that already hold the repository and the store.
   */
  public static TicketListViewModel newInstance(TicketRepository repository,
      InteractionStore store) {
    return new TicketListViewModel(repository, store);
  }
}
