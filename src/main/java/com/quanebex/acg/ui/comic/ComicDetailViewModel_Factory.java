/*
 * Builds ComicDetailViewModel instances for Dagger from five providers: the comic and auth
 * repositories, the reading history store, the interaction store and the analytics helper. create
 * captures the providers, get resolves each of them at call time, and newInstance passes the
 * results straight to the view model constructor.
 */
package com.quanebex.acg.ui.comic;

import com.quanebex.acg.data.analytics.AnalyticsHelper;
import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.reading.ReadingHistoryStore;
import com.quanebex.acg.data.repository.AuthRepository;
import com.quanebex.acg.data.repository.ComicRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ComicDetailViewModel_Factory implements Factory<ComicDetailViewModel> {
  // Every dependency is held as a provider and resolved only inside get, so building the factory
  // does not build any of the dependencies.
  private final Provider<ComicRepository> repositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ReadingHistoryStore> historyStoreProvider;

  private final Provider<InteractionStore> storeProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private ComicDetailViewModel_Factory(Provider<ComicRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ReadingHistoryStore> historyStoreProvider,
      Provider<InteractionStore> storeProvider, Provider<AnalyticsHelper> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.historyStoreProvider = historyStoreProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ComicDetailViewModel get() {
    // Providers are resolved left to right in constructor order. Each has a distinct type, so a
    // misordered argument fails to compile. Adding or removing a dependency means changing the
    // fields, the private constructor, create and newInstance together.
    return newInstance(repositoryProvider.get(), authRepositoryProvider.get(), historyStoreProvider.get(), storeProvider.get(), analyticsProvider.get());
  }

  public static ComicDetailViewModel_Factory create(
      Provider<ComicRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ReadingHistoryStore> historyStoreProvider,
      Provider<InteractionStore> storeProvider, Provider<AnalyticsHelper> analyticsProvider) {
    return new ComicDetailViewModel_Factory(repositoryProvider, authRepositoryProvider, historyStoreProvider, storeProvider, analyticsProvider);
  }

  public static ComicDetailViewModel newInstance(ComicRepository repository,
      AuthRepository authRepository, ReadingHistoryStore historyStore,
      InteractionStore store, AnalyticsHelper analytics) {
    // Can be called directly with ready-made dependencies, which skips the providers entirely.
    return new ComicDetailViewModel(repository, authRepository, historyStore, store, analytics);
  }
}
