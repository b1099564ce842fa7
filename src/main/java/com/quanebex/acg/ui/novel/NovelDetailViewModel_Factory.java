/*
 * Builds NovelDetailViewModel instances for Dagger from providers of the novel and auth
 * repositories, the reading-history and interaction stores, and analytics. create captures the
 * providers, get resolves all five on each call, and newInstance passes them to the constructor,
 * giving a fresh view model for every get.
 */
package com.quanebex.acg.ui.novel;

import com.quanebex.acg.data.analytics.AnalyticsHelper;
import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.reading.ReadingHistoryStore;
import com.quanebex.acg.data.repository.AuthRepository;
import com.quanebex.acg.data.repository.NovelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NovelDetailViewModel_Factory implements Factory<NovelDetailViewModel> {
  private final Provider<NovelRepository> repositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ReadingHistoryStore> historyStoreProvider;

  // Supplies the InteractionStore, which is the fourth constructor argument and comes right after
  // the ReadingHistoryStore from historyStoreProvider.
  private final Provider<InteractionStore> storeProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private NovelDetailViewModel_Factory(Provider<NovelRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ReadingHistoryStore> historyStoreProvider,
      Provider<InteractionStore> storeProvider, Provider<AnalyticsHelper> analyticsProvider) {
    // Only the providers are stored, so a dependency that fails to build is not noticed until get
    // is called.
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.historyStoreProvider = historyStoreProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NovelDetailViewModel get() {
    // Resolution follows the argument list: the novel repository, auth, the history store, the
    // interaction store, then analytics. An exception from any provider aborts creation, and later
    // providers are not asked.
    return newInstance(repositoryProvider.get(), authRepositoryProvider.get(), historyStoreProvider.get(), storeProvider.get(), analyticsProvider.get());
  }

  // Providers passed here are stored as given, and nothing is resolved until get.
  public static NovelDetailViewModel_Factory create(
      Provider<NovelRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ReadingHistoryStore> historyStoreProvider,
      Provider<InteractionStore> storeProvider, Provider<AnalyticsHelper> analyticsProvider) {
    return new NovelDetailViewModel_Factory(repositoryProvider, authRepositoryProvider, historyStoreProvider, storeProvider, analyticsProvider);
  }

  // Builds the view model directly for callers that already hold resolved dependencies, and get
  // also goes through here.
  public static NovelDetailViewModel newInstance(NovelRepository repository,
      AuthRepository authRepository, ReadingHistoryStore historyStore, InteractionStore store,
      AnalyticsHelper analytics) {
    return new NovelDetailViewModel(repository, authRepository, historyStore, store, analytics);
  }
}
