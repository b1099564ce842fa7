/*
 * Supplies ComicLatestViewModel objects to Dagger from two providers, one for HomeRepository and
 * one for InteractionStore. create wraps the providers, and get() resolves both and passes them to
 * newInstance, which calls the constructor.
 */
package com.quanebex.acg.ui.foryou;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComicLatestViewModel_Factory implements Factory<ComicLatestViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  private ComicLatestViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ComicLatestViewModel get() {
    // Both providers are read on every call, and each call returns a new view model; the
    // repository goes first and the store second, matching newInstance's parameters.
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static ComicLatestViewModel_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    return new ComicLatestViewModel_Factory(repositoryProvider, storeProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without going
   * through a factory.
   */
  public static ComicLatestViewModel newInstance(HomeRepository repository,
      InteractionStore store) {
    return new ComicLatestViewModel(repository, store);
  }
}
