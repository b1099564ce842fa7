/*
 * Builds GameRepository objects from a GameApi, an InteractionStore and a ConfigRepository. The
 * three providers stored by create are resolved in that order each time get is called. The
 * resulting values go through newInstance to the constructor.
 */
package com.quanebex.acg.data.repository;

import com.quanebex.acg.data.api.GameApi;
import com.quanebex.acg.data.interaction.InteractionStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GameRepository_Factory implements Factory<GameRepository> {
  private final Provider<GameApi> apiProvider;

  private final Provider<InteractionStore> storeProvider;

  private final Provider<ConfigRepository> configProvider;

  private GameRepository_Factory(Provider<GameApi> apiProvider,
      Provider<InteractionStore> storeProvider, Provider<ConfigRepository> configProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public GameRepository get() {
    // A fresh GameRepository is returned on every call, since this factory keeps no instance of
    // its own.
    return newInstance(apiProvider.get(), storeProvider.get(), configProvider.get());
  }

  public static GameRepository_Factory create(Provider<GameApi> apiProvider,
      Provider<InteractionStore> storeProvider, Provider<ConfigRepository> configProvider) {
    return new GameRepository_Factory(apiProvider, storeProvider, configProvider);
  }

  public static GameRepository newInstance(GameApi api, InteractionStore store,
      ConfigRepository config) {
    return new GameRepository(api, store, config);
  }
}
