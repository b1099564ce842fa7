/*
 * Builds a NovelHotViewModel from a HomeRepository and an InteractionStore. create() wraps the two
 * providers, and each get() pulls one value from each provider and passes both to newInstance, so
 * every call returns a new view model.
 */
package com.quanebex.acg.ui.foryou;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NovelHotViewModel_Factory implements Factory<NovelHotViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  private NovelHotViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public NovelHotViewModel get() {
    // Java evaluates arguments left to right, so the repository is resolved before the store, in
    // the constructor's parameter order.
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static NovelHotViewModel_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    return new NovelHotViewModel_Factory(repositoryProvider, storeProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without providers.
   */
  public static NovelHotViewModel newInstance(HomeRepository repository,
      InteractionStore store) {
    return new NovelHotViewModel(repository, store);
  }
}
