/*
 * Builds FavoriteGamesViewModel instances for Dagger. create stores a GameRepository provider and
 * an InteractionStore provider, and each get call takes one value from each and passes them to
 * newInstance, which calls the constructor.
 */
package com.quanebex.acg.ui.profile.favorites;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.GameRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoriteGamesViewModel_Factory implements Factory<FavoriteGamesViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  private FavoriteGamesViewModel_Factory(Provider<GameRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Reads the repository provider first and the store provider second, the constructor's argument
   * order.
   */
  @Override
  public FavoriteGamesViewModel get() {
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static FavoriteGamesViewModel_Factory create(Provider<GameRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    return new FavoriteGamesViewModel_Factory(repositoryProvider, storeProvider);
  }

  /**
   * Calls the constructor directly, with no providers involved, for callers that already hold both
   * dependencies.
   */
  public static FavoriteGamesViewModel newInstance(GameRepository repository,
      InteractionStore store) {
    return new FavoriteGamesViewModel(repository, store);
  }
}
