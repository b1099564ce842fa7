/*
 * Builds AnimePlayerViewModel objects for Dagger from two providers. create stores them. get pulls
 * an anime repository and an analytics helper and passes them to newInstance, which calls the
 * constructor, so each get call yields a new view model.
 */
package com.quanebex.acg.ui.anime;

import com.quanebex.acg.data.analytics.AnalyticsHelper;
import com.quanebex.acg.data.repository.AnimeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnimePlayerViewModel_Factory implements Factory<AnimePlayerViewModel> {
  private final Provider<AnimeRepository> repositoryProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private AnimePlayerViewModel_Factory(Provider<AnimeRepository> repositoryProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnimePlayerViewModel get() {
    // Provider.get runs on every call, so whether the repository and analytics helper are shared
    // is decided by their providers.
    return newInstance(repositoryProvider.get(), analyticsProvider.get());
  }

  public static AnimePlayerViewModel_Factory create(Provider<AnimeRepository> repositoryProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    return new AnimePlayerViewModel_Factory(repositoryProvider, analyticsProvider);
  }

  /**
   * Static so that code already holding both dependencies can build the view model without
   * providers.
   */
  public static AnimePlayerViewModel newInstance(AnimeRepository repository,
      AnalyticsHelper analyticsHelper) {
    return new AnimePlayerViewModel(repository, analyticsHelper);
  }
}
