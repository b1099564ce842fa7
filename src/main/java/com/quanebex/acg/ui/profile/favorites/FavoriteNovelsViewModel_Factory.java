/*
 * Builds FavoriteNovelsViewModel instances for Dagger. create stores a NovelRepository provider
 * and an InteractionStore provider, and each get call takes one value from each and passes them to
 * newInstance, which calls the constructor.
 */
package com.quanebex.acg.ui.profile.favorites;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.NovelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoriteNovelsViewModel_Factory implements Factory<FavoriteNovelsViewModel> {
  private final Provider<NovelRepository> repositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  private FavoriteNovelsViewModel_Factory(Provider<NovelRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Reads the repository provider first and the store provider second, the constructor's argument
   * order.
   */
  @Override
  public FavoriteNovelsViewModel get() {
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static FavoriteNovelsViewModel_Factory create(
      Provider<NovelRepository> repositoryProvider, Provider<InteractionStore> storeProvider) {
    return new FavoriteNovelsViewModel_Factory(repositoryProvider, storeProvider);
  }

  /**
   * Calls the constructor directly, with no providers involved, for callers that already hold both
   * dependencies.
   */
  public static FavoriteNovelsViewModel newInstance(NovelRepository repository,
      InteractionStore store) {
    return new FavoriteNovelsViewModel(repository, store);
  }
}
