/*
 * Builds NovelReaderViewModel instances for Dagger from providers of the novel repository, the
 * auth repository and analytics. create stores them, each get resolves all three and passes them
 * to newInstance, and the constructor call there yields a new view model every time.
 */
package com.quanebex.acg.ui.novel;

import com.quanebex.acg.data.analytics.AnalyticsHelper;
import com.quanebex.acg.data.repository.AuthRepository;
import com.quanebex.acg.data.repository.NovelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NovelReaderViewModel_Factory implements Factory<NovelReaderViewModel> {
  private final Provider<NovelRepository> repositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private NovelReaderViewModel_Factory(Provider<NovelRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NovelReaderViewModel get() {
    // The novel repository is resolved first, then auth, then analytics, and if one throws, the
    // later providers are not asked.
    return newInstance(repositoryProvider.get(), authRepositoryProvider.get(), analyticsProvider.get());
  }

  // The only way to obtain this factory, since the constructor is private.
  public static NovelReaderViewModel_Factory create(Provider<NovelRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    return new NovelReaderViewModel_Factory(repositoryProvider, authRepositoryProvider, analyticsProvider);
  }

  public static NovelReaderViewModel newInstance(NovelRepository repository,
      AuthRepository authRepository, AnalyticsHelper analytics) {
    return new NovelReaderViewModel(repository, authRepository, analytics);
  }
}
