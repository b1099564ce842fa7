/*
 * Builds AnimeDetailViewModel objects for Dagger from four providers. create stores the providers.
 * get pulls one value from each, in constructor order (anime repository, auth repository,
 * interaction store, analytics helper), and passes them to newInstance, which calls the
 * constructor. Each get call yields a new view model; whether its dependencies are shared is up to
 * the providers passed in.
 */
package com.quanebex.acg.ui.anime;

import com.quanebex.acg.data.analytics.AnalyticsHelper;
import com.quanebex.acg.data.interaction.InteractionStore;
import com.quanebex.acg.data.repository.AnimeRepository;
import com.quanebex.acg.data.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnimeDetailViewModel_Factory implements Factory<AnimeDetailViewModel> {
  private final Provider<AnimeRepository> repositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<InteractionStore> storeProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private AnimeDetailViewModel_Factory(Provider<AnimeRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<InteractionStore> storeProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnimeDetailViewModel get() {
    // The argument order must match newInstance's parameters. Provider.get runs on every call, so
    // any scoping of a dependency is decided by its provider, not by this factory.
    return newInstance(repositoryProvider.get(), authRepositoryProvider.get(), storeProvider.get(), analyticsProvider.get());
  }

  public static AnimeDetailViewModel_Factory create(Provider<AnimeRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<InteractionStore> storeProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    return new AnimeDetailViewModel_Factory(repositoryProvider, authRepositoryProvider, storeProvider, analyticsProvider);
  }

  /**
   * Static so that code already holding the four dependencies can build the view model without
   * going through providers.
   */
  public static AnimeDetailViewModel newInstance(AnimeRepository repository,
      AuthRepository authRepository, InteractionStore store, AnalyticsHelper analyticsHelper) {
    return new AnimeDetailViewModel(repository, authRepository, store, analyticsHelper);
  }
}
