/*
 * Builds FavoriteAnimesViewModel instances for Dagger. create stores an AnimeRepository provider
 * and an InteractionStore provider, and each get call takes one value from each and passes them to
 * newInstance, which calls the constructor.
 */
package com.quanebex.acg.ui.profile.favorites;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.AnimeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoriteAnimesViewModel_Factory implements Factory<FavoriteAnimesViewModel> {
  private final Provider<AnimeRepository> repositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  private FavoriteAnimesViewModel_Factory(Provider<AnimeRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Reads the repository provider first and the store provider second, the constructor's argument
   * order.
   */
  @Override
  public FavoriteAnimesViewModel get() {
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static FavoriteAnimesViewModel_Factory create(
      Provider<AnimeRepository> repositoryProvider, Provider<InteractionStore> storeProvider) {
    return new FavoriteAnimesViewModel_Factory(repositoryProvider, storeProvider);
  }

  /**
   * Calls the constructor directly, with no providers involved, for callers that already hold both
   * dependencies.
   */
  public static FavoriteAnimesViewModel newInstance(AnimeRepository repository,
      InteractionStore store) {
    return new FavoriteAnimesViewModel(repository, store);
  }
}
