/*
 * Builds a LikedGamesViewModel from a GameRepository and an InteractionStore, which it pulls from
 * providers it holds from creation onward. Callers get the factory through create and then call
 * get once for each view model they want.
 */
package com.quanebex.acg.ui.profile.likes;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.GameRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LikedGamesViewModel_Factory implements Factory<LikedGamesViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  /**
   * The constructor is private, so create is the only way to build this factory. The providers are
   * only stored here and are not asked for values until get runs.
   */
  private LikedGamesViewModel_Factory(Provider<GameRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public LikedGamesViewModel get() {
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static LikedGamesViewModel_Factory create(Provider<GameRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    return new LikedGamesViewModel_Factory(repositoryProvider, storeProvider);
  }

  public static LikedGamesViewModel newInstance(GameRepository repository, InteractionStore store) {
    return new LikedGamesViewModel(repository, store);
  }
}
