/*
 * Builds AnimeListViewModel objects for Dagger from four providers. create stores the providers.
 * get pulls one value from each, in constructor order (anime repository, category repository,
 * search history store, interaction store), and passes them to newInstance, which calls the
 * constructor. Each get call yields a new view model; whether its dependencies are shared depends
 * on the providers supplied.
 */
package com.quanebex.acg.ui.anime;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.AnimeRepository;
import com.quanebex.acg.data.repository.CategoryRepository;
import com.quanebex.acg.data.search.SearchHistoryStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnimeListViewModel_Factory implements Factory<AnimeListViewModel> {
  private final Provider<AnimeRepository> repositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<SearchHistoryStore> searchHistoryStoreProvider;

  private final Provider<InteractionStore> storeProvider;

  private AnimeListViewModel_Factory(Provider<AnimeRepository> repositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SearchHistoryStore> searchHistoryStoreProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.searchHistoryStoreProvider = searchHistoryStoreProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AnimeListViewModel get() {
    // The argument order must match newInstance's parameters. Swapping two providers of the same
    // type would not be caught, but each provider here has a distinct type. Provider.get runs on
    // every call, so the providers decide any reuse.
    return newInstance(repositoryProvider.get(), categoryRepositoryProvider.get(), searchHistoryStoreProvider.get(), storeProvider.get());
  }

  public static AnimeListViewModel_Factory create(Provider<AnimeRepository> repositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SearchHistoryStore> searchHistoryStoreProvider,
      Provider<InteractionStore> storeProvider) {
    return new AnimeListViewModel_Factory(repositoryProvider, categoryRepositoryProvider, searchHistoryStoreProvider, storeProvider);
  }

  /**
   * Static so that code already holding the four dependencies can construct the view model
   * directly, without providers.
   */
  public static AnimeListViewModel newInstance(AnimeRepository repository,
      CategoryRepository categoryRepository, SearchHistoryStore searchHistoryStore,
      InteractionStore store) {
    return new AnimeListViewModel(repository, categoryRepository, searchHistoryStore, store);
  }
}
