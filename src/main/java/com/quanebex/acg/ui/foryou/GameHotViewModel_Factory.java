/*
 * Supplies GameHotViewModel objects to Dagger from two providers, one for HomeRepository and one
 * for InteractionStore. create wraps the providers, and get() resolves both and hands them to
 * newInstance, which calls the constructor.
 */
package com.quanebex.acg.ui.foryou;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GameHotViewModel_Factory implements Factory<GameHotViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  private GameHotViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public GameHotViewModel get() {
    // Both providers are read on every call, and each call returns a new view model; the arguments
    // go repository first and store second, matching newInstance.
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static GameHotViewModel_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    return new GameHotViewModel_Factory(repositoryProvider, storeProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the view model without a
   * factory.
   */
  public static GameHotViewModel newInstance(HomeRepository repository,
      InteractionStore store) {
    return new GameHotViewModel(repository, store);
  }
}
