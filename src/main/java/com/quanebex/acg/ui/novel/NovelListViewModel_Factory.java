/*
 * Builds NovelListViewModel instances for Dagger from four providers: the novel and category
 * repositories, the search-history store and the interaction store. Unlike the NovelDetail and
 * NovelReader factories, it takes no AnalyticsHelper. create stores the providers, and each get
 * resolves them and passes the results to newInstance, producing a new view model on every call.
 */
package com.quanebex.acg.ui.novel;

import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.CategoryRepository;
import com.quanebex.acg.data.repository.NovelRepository;
import com.quanebex.acg.data.search.SearchHistoryStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NovelListViewModel_Factory implements Factory<NovelListViewModel> {
  private final Provider<NovelRepository> repositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<SearchHistoryStore> searchHistoryStoreProvider;

  // Supplies the InteractionStore, which is the last constructor argument.
  private final Provider<InteractionStore> storeProvider;

  private NovelListViewModel_Factory(Provider<NovelRepository> repositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SearchHistoryStore> searchHistoryStoreProvider,
      Provider<InteractionStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.searchHistoryStoreProvider = searchHistoryStoreProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public NovelListViewModel get() {
    // Resolves the two repositories first, then the search-history and interaction stores, in
    // argument order, and any provider failure means no view model is built.
    return newInstance(repositoryProvider.get(), categoryRepositoryProvider.get(), searchHistoryStoreProvider.get(), storeProvider.get());
  }

  public static NovelListViewModel_Factory create(Provider<NovelRepository> repositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SearchHistoryStore> searchHistoryStoreProvider,
      Provider<InteractionStore> storeProvider) {
    return new NovelListViewModel_Factory(repositoryProvider, categoryRepositoryProvider, searchHistoryStoreProvider, storeProvider);
  }

  // Builds the view model directly from resolved dependencies, and get also goes through here.
  public static NovelListViewModel newInstance(NovelRepository repository,
      CategoryRepository categoryRepository, SearchHistoryStore searchHistoryStore,
      InteractionStore store) {
    return new NovelListViewModel(repository, categoryRepository, searchHistoryStore, store);
  }
}
