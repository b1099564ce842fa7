/*
 * Builds a LikedAnimesViewModel from an AnimeRepository and an InteractionStore, which it pulls
 * from providers it holds from creation onward. Callers get the factory through create and then
 * call get once for each view model they want.
 */
package com.quanebex.acg.ui.profile.likes;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.AnimeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LikedAnimesViewModel_Factory implements Factory<LikedAnimesViewModel> {
  private final Provider<AnimeRepository> repositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  /**
   * The constructor is private, so create is the only way to build this factory. The providers are
   * only stored here and are not asked for values until get runs.
   */
  private LikedAnimesViewModel_Factory(Provider<AnimeRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public LikedAnimesViewModel get() {
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static LikedAnimesViewModel_Factory create(
      Provider<AnimeRepository> repositoryProvider, Provider<InteractionStore> storeProvider) {
    return new LikedAnimesViewModel_Factory(repositoryProvider, storeProvider);
  }

  public static LikedAnimesViewModel newInstance(AnimeRepository repository,
      InteractionStore store) {
    return new LikedAnimesViewModel(repository, store);
  }
}
