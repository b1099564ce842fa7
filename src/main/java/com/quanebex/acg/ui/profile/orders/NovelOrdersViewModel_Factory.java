/*
 * Builds NovelOrdersViewModel instances for Dagger. create stores one provider for the order
 * repository and one for the interaction store; each get call pulls a value from both and hands
 * them to newInstance, which calls the constructor.
 */
package com.quanebex.acg.ui.profile.orders;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.OrderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NovelOrdersViewModel_Factory implements Factory<NovelOrdersViewModel> {
  private final Provider<OrderRepository> repoProvider;

  private final Provider<InteractionStore> storeProvider;

  /**
   * Private, so callers obtain factories only through create.
   */
  private NovelOrdersViewModel_Factory(Provider<OrderRepository> repoProvider,
      Provider<InteractionStore> storeProvider) {
    this.repoProvider = repoProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public NovelOrdersViewModel get() {
    return newInstance(repoProvider.get(), storeProvider.get());
  }

  public static NovelOrdersViewModel_Factory create(Provider<OrderRepository> repoProvider,
      Provider<InteractionStore> storeProvider) {
    return new NovelOrdersViewModel_Factory(repoProvider, storeProvider);
  }

  /**
   * Needs no providers, and get routes through here too.
   */
  public static NovelOrdersViewModel newInstance(OrderRepository repo, InteractionStore store) {
    return new NovelOrdersViewModel(repo, store);
  }
}
