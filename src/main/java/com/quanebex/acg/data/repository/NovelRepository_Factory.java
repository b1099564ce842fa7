/*
 * Builds NovelRepository objects from a NovelApi, an InteractionStore and a ConfigRepository.
 * create holds the providers unchanged, and get resolves them in that order before handing off to
 * newInstance. newInstance invokes the constructor directly.
 */
package com.quanebex.acg.data.repository;

import com.quanebex.acg.data.api.NovelApi;
import com.quanebex.acg.data.interaction.InteractionStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NovelRepository_Factory implements Factory<NovelRepository> {
  private final Provider<NovelApi> apiProvider;

  private final Provider<InteractionStore> storeProvider;

  private final Provider<ConfigRepository> configProvider;

  private NovelRepository_Factory(Provider<NovelApi> apiProvider,
      Provider<InteractionStore> storeProvider, Provider<ConfigRepository> configProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NovelRepository get() {
    // Every call resolves the three providers again and constructs a new NovelRepository, with no
    // caching in this factory.
    return newInstance(apiProvider.get(), storeProvider.get(), configProvider.get());
  }

  public static NovelRepository_Factory create(Provider<NovelApi> apiProvider,
      Provider<InteractionStore> storeProvider, Provider<ConfigRepository> configProvider) {
    return new NovelRepository_Factory(apiProvider, storeProvider, configProvider);
  }

  public static NovelRepository newInstance(NovelApi api, InteractionStore store,
      ConfigRepository config) {
    return new NovelRepository(api, store, config);
  }
}
