/*
 * Builds HomeRepository objects from a HomeApi plus the game, novel, comic and anime repositories.
 * create stores the five providers. get resolves them in that order and hands them to newInstance,
 * which calls the constructor directly.
 */
package com.quanebex.acg.data.repository;

import com.quanebex.acg.data.api.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<HomeApi> apiProvider;

  private final Provider<GameRepository> gamesProvider;

  private final Provider<NovelRepository> novelsProvider;

  private final Provider<ComicRepository> comicsProvider;

  private final Provider<AnimeRepository> animesProvider;

  private HomeRepository_Factory(Provider<HomeApi> apiProvider, Provider<GameRepository> gamesProvider,
      Provider<NovelRepository> novelsProvider, Provider<ComicRepository> comicsProvider,
      Provider<AnimeRepository> animesProvider) {
    this.apiProvider = apiProvider;
    this.gamesProvider = gamesProvider;
    this.novelsProvider = novelsProvider;
    this.comicsProvider = comicsProvider;
    this.animesProvider = animesProvider;
  }

  @Override
  public HomeRepository get() {
    // Each call queries all five providers in constructor order and returns a new HomeRepository;
    // the four repository arguments are whatever those providers return at that moment.
    return newInstance(apiProvider.get(), gamesProvider.get(), novelsProvider.get(), comicsProvider.get(), animesProvider.get());
  }

  public static HomeRepository_Factory create(Provider<HomeApi> apiProvider,
      Provider<GameRepository> gamesProvider, Provider<NovelRepository> novelsProvider,
      Provider<ComicRepository> comicsProvider, Provider<AnimeRepository> animesProvider) {
    return new HomeRepository_Factory(apiProvider, gamesProvider, novelsProvider, comicsProvider, animesProvider);
  }

  /**
   * The argument order is api, games, novels, comics, animes; keep it in step with the
   * HomeRepository constructor when either one changes.
   */
  public static HomeRepository newInstance(HomeApi api, GameRepository games, NovelRepository novels,
      ComicRepository comics, AnimeRepository animes) {
    return new HomeRepository(api, games, novels, comics, animes);
  }
}
