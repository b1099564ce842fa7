/*
 * Builds a GameListViewModel from a GameRepository, a CategoryRepository, a SearchHistoryStore and
 * an InteractionStore. create() captures one provider for each, and every get() resolves all four
 * and passes them to newInstance, so each call yields a new view model.
 */
package com.quanebex.acg.ui.game;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.CategoryRepository;
import com.quanebex.acg.data.repository.GameRepository;
import com.quanebex.acg.data.search.SearchHistoryStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GameListViewModel_Factory implements Factory<GameListViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<SearchHistoryStore> searchHistoryStoreProvider;

  private final Provider<InteractionStore> storeProvider;

  /**
   * Private so the only way in is create(), which takes the providers in the same order the
   * constructor below expects them.
   */
  private GameListViewModel_Factory(Provider<GameRepository> repositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SearchHistoryStore> searchHistoryStoreProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.searchHistoryStoreProvider = searchHistoryStoreProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public GameListViewModel get() {
    // Java evaluates these four provider calls left to right. The game repository is resolved
    // first, then the category repository, the search history store and the interaction store.
    return newInstance(repositoryProvider.get(), categoryRepositoryProvider.get(), searchHistoryStoreProvider.get(), storeProvider.get());
  }

  public static GameListViewModel_Factory create(Provider<GameRepository> repositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SearchHistoryStore> searchHistoryStoreProvider,
      Provider<InteractionStore> storeProvider) {
    return new GameListViewModel_Factory(repositoryProvider, categoryRepositoryProvider, searchHistoryStoreProvider, storeProvider);
  }

  /**
   * Usable without providers, for example when all four dependencies are already at hand.
   */
  public static GameListViewModel newInstance(GameRepository repository,
      CategoryRepository categoryRepository, SearchHistoryStore searchHistoryStore,
      InteractionStore store) {
    return new GameListViewModel(repository, categoryRepository, searchHistoryStore, store);
  }
}
