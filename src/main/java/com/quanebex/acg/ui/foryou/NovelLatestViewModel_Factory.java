/*
 * Creates a NovelLatestViewModel from a HomeRepository and an InteractionStore. The factory keeps
 * only the two providers from create(). Each get() resolves both and forwards them to newInstance,
 * so callers get a new instance every time.
 */
package com.quanebex.acg.ui.foryou;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NovelLatestViewModel_Factory implements Factory<NovelLatestViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  private NovelLatestViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public NovelLatestViewModel get() {
    // The repository is fetched first and the store second, because arguments are evaluated left
    // to right.
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static NovelLatestViewModel_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<InteractionStore> storeProvider) {
    return new NovelLatestViewModel_Factory(repositoryProvider, storeProvider);
  }

  /**
   * Direct constructor call, for callers that have both dependencies in hand and no providers.
   */
  public static NovelLatestViewModel newInstance(HomeRepository repository,
      InteractionStore store) {
    return new NovelLatestViewModel(repository, store);
  }
}
