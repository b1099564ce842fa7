/*
 * Builds ComicReaderViewModel instances for Dagger from four providers: the comic and auth
 * repositories, an Android Context and the analytics helper. create captures the providers, get
 * resolves each of them at call time, and newInstance hands the results to the view model
 * constructor.
 */
package com.quanebex.acg.ui.comic;

import android.content.Context;

import com.quanebex.acg.data.analytics.AnalyticsHelper;
import com.quanebex.acg.data.repository.AuthRepository;
import com.quanebex.acg.data.repository.ComicRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ComicReaderViewModel_Factory implements Factory<ComicReaderViewModel> {
  private final Provider<ComicRepository> repositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  // The Context comes from the graph like any other dependency. Which Context is bound is decided
  // by the binding outside this factory.
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private ComicReaderViewModel_Factory(Provider<ComicRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ComicReaderViewModel get() {
    // Providers are resolved left to right in constructor order. Each has a distinct type, so a
    // misordered argument fails to compile. Adding a dependency means editing the fields, the
    // constructor, create and newInstance together.
    return newInstance(repositoryProvider.get(), authRepositoryProvider.get(), contextProvider.get(), analyticsProvider.get());
  }

  public static ComicReaderViewModel_Factory create(
      Provider<ComicRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    return new ComicReaderViewModel_Factory(repositoryProvider, authRepositoryProvider, contextProvider, analyticsProvider);
  }

  public static ComicReaderViewModel newInstance(ComicRepository repository,
      AuthRepository authRepository, Context context, AnalyticsHelper analytics) {
    return new ComicReaderViewModel(repository, authRepository, context, analytics);
  }
}
