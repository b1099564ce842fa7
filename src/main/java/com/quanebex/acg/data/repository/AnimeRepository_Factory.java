/*
 * Builds AnimeRepository objects from an AnimeApi, an InteractionStore and a ConfigRepository.
 * create stores the three providers without touching them. get resolves them in that order and
 * delegates to newInstance, which passes its arguments straight to the constructor.
 */
package com.quanebex.acg.data.repository;

import com.quanebex.acg.data.api.AnimeApi;
import com.quanebex.acg.data.interaction.InteractionStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnimeRepository_Factory implements Factory<AnimeRepository> {
  private final Provider<AnimeApi> apiProvider;

  private final Provider<InteractionStore> storeProvider;

  private final Provider<ConfigRepository> configProvider;

  private AnimeRepository_Factory(Provider<AnimeApi> apiProvider,
      Provider<InteractionStore> storeProvider, Provider<ConfigRepository> configProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AnimeRepository get() {
    // This factory keeps no instance, so each get call asks every provider again and returns a new
    // repository.
    return newInstance(apiProvider.get(), storeProvider.get(), configProvider.get());
  }

  public static AnimeRepository_Factory create(Provider<AnimeApi> apiProvider,
      Provider<InteractionStore> storeProvider, Provider<ConfigRepository> configProvider) {
    return new AnimeRepository_Factory(apiProvider, storeProvider, configProvider);
  }

  public static AnimeRepository newInstance(AnimeApi api, InteractionStore store,
      ConfigRepository config) {
    return new AnimeRepository(api, store, config);
  }
}
