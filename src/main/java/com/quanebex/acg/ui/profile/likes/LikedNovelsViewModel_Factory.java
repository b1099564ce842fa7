/*
 * Builds a LikedNovelsViewModel from a NovelRepository and an InteractionStore, which it pulls
 * from providers it holds from creation onward. Callers get the factory through create and then
 * call get once for each view model they want.
 */
package com.quanebex.acg.ui.profile.likes;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.NovelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LikedNovelsViewModel_Factory implements Factory<LikedNovelsViewModel> {
  private final Provider<NovelRepository> repositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  /**
   * The constructor is private, so create is the only way to build this factory. The providers are
   * only stored here and are not asked for values until get runs.
   */
  private LikedNovelsViewModel_Factory(Provider<NovelRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public LikedNovelsViewModel get() {
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static LikedNovelsViewModel_Factory create(
      Provider<NovelRepository> repositoryProvider, Provider<InteractionStore> storeProvider) {
    return new LikedNovelsViewModel_Factory(repositoryProvider, storeProvider);
  }

  public static LikedNovelsViewModel newInstance(NovelRepository repository,
      InteractionStore store) {
    return new LikedNovelsViewModel(repository, store);
  }
}
