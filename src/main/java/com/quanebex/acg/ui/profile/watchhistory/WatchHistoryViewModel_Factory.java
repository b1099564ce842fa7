/*
 * Builds WatchHistoryViewModel instances for Dagger from an AnimeRepository and an
 * InteractionStore. create() keeps one provider for each dependency. get() takes a value from both
 * providers and passes them, repository first, to newInstance(), which calls the constructor; that
 * argument order has to match the constructor.
 */
package com.quanebex.acg.ui.profile.watchhistory;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.AnimeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WatchHistoryViewModel_Factory implements Factory<WatchHistoryViewModel> {
  private final Provider<AnimeRepository> repositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  private WatchHistoryViewModel_Factory(Provider<AnimeRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public WatchHistoryViewModel get() {
    // Both providers are read on every call, the repository before the store, and a fresh view
    // model is returned each time.
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static WatchHistoryViewModel_Factory create(Provider<AnimeRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    return new WatchHistoryViewModel_Factory(repositoryProvider, storeProvider);
  }

  // Builds the view model from values that are already resolved, without touching the providers.
  public static WatchHistoryViewModel newInstance(AnimeRepository repository,
      InteractionStore store) {
    return new WatchHistoryViewModel(repository, store);
  }
}
