/*
 * Builds a LikedComicsViewModel from a ComicRepository and an InteractionStore, which it pulls
 * from providers it holds from creation onward. Callers get the factory through create and then
 * call get once for each view model they want.
 */
package com.quanebex.acg.ui.profile.likes;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.ComicRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LikedComicsViewModel_Factory implements Factory<LikedComicsViewModel> {
  private final Provider<ComicRepository> repositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  /**
   * The constructor is private, so create is the only way to build this factory. The providers are
   * only stored here and are not asked for values until get runs.
   */
  private LikedComicsViewModel_Factory(Provider<ComicRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public LikedComicsViewModel get() {
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static LikedComicsViewModel_Factory create(
      Provider<ComicRepository> repositoryProvider, Provider<InteractionStore> storeProvider) {
    return new LikedComicsViewModel_Factory(repositoryProvider, storeProvider);
  }

  public static LikedComicsViewModel newInstance(ComicRepository repository,
      InteractionStore store) {
    return new LikedComicsViewModel(repository, store);
  }
}
