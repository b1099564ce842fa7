/*
 * Builds a GameDetailViewModel from five dependencies: a GameRepository, DownloadManager,
 * AuthRepository, InteractionStore and AnalyticsHelper. create() stores one provider per
 * dependency. Each get() asks every provider once and forwards the five results to newInstance,
 * which calls the constructor directly. The factory keeps nothing but the providers, so each get()
 * returns a new view model.
 */
package com.quanebex.acg.ui.game;

import com.quanebex.acg.data.analytics.AnalyticsHelper;
import com.quanebex.acg.data.download.DownloadManager;
import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.AuthRepository;
import com.quanebex.acg.data.repository.GameRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GameDetailViewModel_Factory implements Factory<GameDetailViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  /**
   * Private so instances come only from create(). The parameter order here, in create() and in
   * newInstance must match the constructor.
   */
  private GameDetailViewModel_Factory(Provider<GameRepository> repositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<InteractionStore> storeProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GameDetailViewModel get() {
    // The providers are called left to right in argument order. Any dependency with creation side
    // effects is therefore built in this order, from the repository first to analytics last.
    return newInstance(repositoryProvider.get(), downloadManagerProvider.get(), authRepositoryProvider.get(), storeProvider.get(), analyticsProvider.get());
  }

  public static GameDetailViewModel_Factory create(Provider<GameRepository> repositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<InteractionStore> storeProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    return new GameDetailViewModel_Factory(repositoryProvider, downloadManagerProvider, authRepositoryProvider, storeProvider, analyticsProvider);
  }

  public static GameDetailViewModel newInstance(GameRepository repository,
      DownloadManager downloadManager, AuthRepository authRepository, InteractionStore store,
      AnalyticsHelper analytics) {
    return new GameDetailViewModel(repository, downloadManager, authRepository, store, analytics);
  }
}
