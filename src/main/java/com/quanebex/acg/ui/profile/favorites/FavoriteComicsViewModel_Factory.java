/*
 * Builds FavoriteComicsViewModel instances for Dagger. create stores a ComicRepository provider
 * and an InteractionStore provider, and each get call takes one value from each and passes them to
 * newInstance, which calls the constructor.
 */
package com.quanebex.acg.ui.profile.favorites;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.ComicRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoriteComicsViewModel_Factory implements Factory<FavoriteComicsViewModel> {
  private final Provider<ComicRepository> repositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  private FavoriteComicsViewModel_Factory(Provider<ComicRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Reads the repository provider first and the store provider second, the constructor's argument
   * order.
   */
  @Override
  public FavoriteComicsViewModel get() {
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static FavoriteComicsViewModel_Factory create(
      Provider<ComicRepository> repositoryProvider, Provider<InteractionStore> storeProvider) {
    return new FavoriteComicsViewModel_Factory(repositoryProvider, storeProvider);
  }

  /**
   * Calls the constructor directly, with no providers involved, for callers that already hold both
   * dependencies.
   */
  public static FavoriteComicsViewModel newInstance(ComicRepository repository,
      InteractionStore store) {
    return new FavoriteComicsViewModel(repository, store);
  }
}
