/*
 * Builds ComicListViewModel instances for Dagger from four providers: the comic and category
 * repositories, the search history store and the interaction store. create captures the providers,
 * get resolves each of them at call time, and newInstance hands the results to the view model
 * constructor.
 */
package com.quanebex.acg.ui.comic;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.CategoryRepository;
import com.quanebex.acg.data.repository.ComicRepository;
import com.quanebex.acg.data.search.SearchHistoryStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ComicListViewModel_Factory implements Factory<ComicListViewModel> {
  // Dependencies are held as providers and resolved only inside get, so creating the factory does
  // not build any of them.
  private final Provider<ComicRepository> repositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<SearchHistoryStore> searchHistoryStoreProvider;

  private final Provider<InteractionStore> storeProvider;

  private ComicListViewModel_Factory(Provider<ComicRepository> repositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SearchHistoryStore> searchHistoryStoreProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.searchHistoryStoreProvider = searchHistoryStoreProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ComicListViewModel get() {
    // Providers are resolved left to right in constructor order. Their types all differ, so a
    // misordered argument fails to compile. Changing the dependency list means editing the fields,
    // the constructor, create and newInstance together.
    return newInstance(repositoryProvider.get(), categoryRepositoryProvider.get(), searchHistoryStoreProvider.get(), storeProvider.get());
  }

  public static ComicListViewModel_Factory create(Provider<ComicRepository> repositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SearchHistoryStore> searchHistoryStoreProvider,
      Provider<InteractionStore> storeProvider) {
    return new ComicListViewModel_Factory(repositoryProvider, categoryRepositoryProvider, searchHistoryStoreProvider, storeProvider);
  }

  public static ComicListViewModel newInstance(ComicRepository repository,
      CategoryRepository categoryRepository, SearchHistoryStore searchHistoryStore,
      InteractionStore store) {
    // Can be called directly with ready-made dependencies, which skips the providers.
    return new ComicListViewModel(repository, categoryRepository, searchHistoryStore, store);
  }
}
