/*
 * Builds SearchViewModel objects from five providers: four content repositories (game, novel,
 * comic, anime) and an analytics helper. create stores the providers. Each get call draws one
 * value from every provider and passes them to newInstance, which invokes the constructor. No
 * instance is held between calls, so each get call produces a separate view model.
 */
package com.quanebex.acg.ui.search;

import com.quanebex.acg.data.analytics.AnalyticsHelper;
import com.quanebex.acg.data.repository.AnimeRepository;
import com.quanebex.acg.data.repository.ComicRepository;
import com.quanebex.acg.data.repository.GameRepository;
import com.quanebex.acg.data.repository.NovelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<GameRepository> gameRepoProvider;

  private final Provider<NovelRepository> novelRepoProvider;

  private final Provider<ComicRepository> comicRepoProvider;

  private final Provider<AnimeRepository> animeRepoProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  /**
   * Private, so the only way to build this class is through create, which takes the providers in
   * the same order.
   */
  private SearchViewModel_Factory(Provider<GameRepository> gameRepoProvider,
      Provider<NovelRepository> novelRepoProvider, Provider<ComicRepository> comicRepoProvider,
      Provider<AnimeRepository> animeRepoProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    this.gameRepoProvider = gameRepoProvider;
    this.novelRepoProvider = novelRepoProvider;
    this.comicRepoProvider = comicRepoProvider;
    this.animeRepoProvider = animeRepoProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SearchViewModel get() {
    // Argument order is game, novel, comic, anime, then analytics, matching newInstance. The five
    // types all differ, so a misordered argument fails to compile rather than wiring the wrong
    // repository.
    return newInstance(gameRepoProvider.get(), novelRepoProvider.get(), comicRepoProvider.get(), animeRepoProvider.get(), analyticsProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<GameRepository> gameRepoProvider,
      Provider<NovelRepository> novelRepoProvider, Provider<ComicRepository> comicRepoProvider,
      Provider<AnimeRepository> animeRepoProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    return new SearchViewModel_Factory(gameRepoProvider, novelRepoProvider, comicRepoProvider, animeRepoProvider, analyticsProvider);
  }

  /**
   * Static route for callers that already hold all five dependencies; no provider is consulted.
   */
  public static SearchViewModel newInstance(GameRepository gameRepo, NovelRepository novelRepo,
      ComicRepository comicRepo, AnimeRepository animeRepo, AnalyticsHelper analytics) {
    return new SearchViewModel(gameRepo, novelRepo, comicRepo, animeRepo, analytics);
  }
}
