/*
 * Builds ComicRepository objects from a ComicApi, an InteractionStore and a ConfigRepository.
 * create keeps the providers as given, and get resolves them in that order and forwards the values
 * to newInstance. newInstance calls the constructor with no further work.
 */
package com.quanebex.acg.data.repository;

import com.quanebex.acg.data.api.ComicApi;
import com.quanebex.acg.data.interaction.InteractionStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComicRepository_Factory implements Factory<ComicRepository> {
  private final Provider<ComicApi> apiProvider;

  private final Provider<InteractionStore> storeProvider;

  private final Provider<ConfigRepository> configProvider;

  private ComicRepository_Factory(Provider<ComicApi> apiProvider,
      Provider<InteractionStore> storeProvider, Provider<ConfigRepository> configProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ComicRepository get() {
    // Nothing is held between calls: every get queries all three providers again and yields a
    // separate ComicRepository.
    return newInstance(apiProvider.get(), storeProvider.get(), configProvider.get());
  }

  public static ComicRepository_Factory create(Provider<ComicApi> apiProvider,
      Provider<InteractionStore> storeProvider, Provider<ConfigRepository> configProvider) {
    return new ComicRepository_Factory(apiProvider, storeProvider, configProvider);
  }

  public static ComicRepository newInstance(ComicApi api, InteractionStore store,
      ConfigRepository config) {
    return new ComicRepository(api, store, config);
  }
}
