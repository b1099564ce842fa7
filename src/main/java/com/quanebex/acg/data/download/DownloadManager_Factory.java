/*
 * Builds a DownloadManager from seven dependencies: Context, OkHttpClient, GameRepository,
 * DownloadStore, ExtractRepository, DownloadPreference and AnalyticsHelper. create stores one
 * provider per dependency; get resolves all seven at once and hands them to newInstance, which
 * calls the constructor in that same fixed order. Nothing is cached here, so every get builds a
 * new DownloadManager and asks every provider again.
 */
package com.quanebex.acg.data.download;

import android.content.Context;

import com.quanebex.acg.data.analytics.AnalyticsHelper;
import com.quanebex.acg.data.preference.DownloadPreference;
import com.quanebex.acg.data.repository.GameRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadManager_Factory implements Factory<DownloadManager> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<DownloadStore> storeProvider;

  private final Provider<ExtractRepository> extractRepositoryProvider;

  private final Provider<DownloadPreference> preferenceProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  // The seven providers follow the order in which the DownloadManager constructor takes its
  // parameters; create, this constructor and newInstance share that order, so adding or reordering
  // a dependency means changing all three together.
  private DownloadManager_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<GameRepository> gameRepositoryProvider,
      Provider<DownloadStore> storeProvider, Provider<ExtractRepository> extractRepositoryProvider,
      Provider<DownloadPreference> preferenceProvider, Provider<AnalyticsHelper> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.storeProvider = storeProvider;
    this.extractRepositoryProvider = extractRepositoryProvider;
    this.preferenceProvider = preferenceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DownloadManager get() {
    // Java evaluates arguments left to right, so the providers are called in this order, Context
    // first and AnalyticsHelper last, which matters if any of them has side effects.
    return newInstance(contextProvider.get(), clientProvider.get(), gameRepositoryProvider.get(), storeProvider.get(), extractRepositoryProvider.get(), preferenceProvider.get(), analyticsProvider.get());
  }

  public static DownloadManager_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<GameRepository> gameRepositoryProvider,
      Provider<DownloadStore> storeProvider, Provider<ExtractRepository> extractRepositoryProvider,
      Provider<DownloadPreference> preferenceProvider, Provider<AnalyticsHelper> analyticsProvider) {
    return new DownloadManager_Factory(contextProvider, clientProvider, gameRepositoryProvider, storeProvider, extractRepositoryProvider, preferenceProvider, analyticsProvider);
  }

  public static DownloadManager newInstance(Context context, OkHttpClient client,
      GameRepository gameRepository, DownloadStore store, ExtractRepository extractRepository,
      DownloadPreference preference, AnalyticsHelper analytics) {
    return new DownloadManager(context, client, gameRepository, store, extractRepository, preference, analytics);
  }
}
