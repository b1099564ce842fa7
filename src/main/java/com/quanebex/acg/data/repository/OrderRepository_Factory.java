/*
 * Builds OrderRepository objects from the game, novel, comic and anime APIs plus a
 * ConfigRepository. create keeps the five providers, and get resolves them in that order when
 * called. newInstance passes the resulting values to the constructor without further checks.
 */
package com.quanebex.acg.data.repository;

import com.quanebex.acg.data.api.AnimeApi;
import com.quanebex.acg.data.api.ComicApi;
import com.quanebex.acg.data.api.GameApi;
import com.quanebex.acg.data.api.NovelApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<GameApi> gameApiProvider;

  private final Provider<NovelApi> novelApiProvider;

  private final Provider<ComicApi> comicApiProvider;

  private final Provider<AnimeApi> animeApiProvider;

  private final Provider<ConfigRepository> configProvider;

  /**
   * The constructor is private, so create is the only entry point; the providers are stored but
   * not resolved until get runs.
   */
  private OrderRepository_Factory(Provider<GameApi> gameApiProvider,
      Provider<NovelApi> novelApiProvider, Provider<ComicApi> comicApiProvider,
      Provider<AnimeApi> animeApiProvider, Provider<ConfigRepository> configProvider) {
    this.gameApiProvider = gameApiProvider;
    this.novelApiProvider = novelApiProvider;
    this.comicApiProvider = comicApiProvider;
    this.animeApiProvider = animeApiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public OrderRepository get() {
    // Java evaluates these arguments left to right, so the game API provider is queried first and
    // the config provider last, and a new repository comes back on every call.
    return newInstance(gameApiProvider.get(), novelApiProvider.get(), comicApiProvider.get(), animeApiProvider.get(), configProvider.get());
  }

  public static OrderRepository_Factory create(Provider<GameApi> gameApiProvider,
      Provider<NovelApi> novelApiProvider, Provider<ComicApi> comicApiProvider,
      Provider<AnimeApi> animeApiProvider, Provider<ConfigRepository> configProvider) {
    return new OrderRepository_Factory(gameApiProvider, novelApiProvider, comicApiProvider, animeApiProvider, configProvider);
  }

  public static OrderRepository newInstance(GameApi gameApi, NovelApi novelApi, ComicApi comicApi,
      AnimeApi animeApi, ConfigRepository config) {
    return new OrderRepository(gameApi, novelApi, comicApi, animeApi, config);
  }
}
