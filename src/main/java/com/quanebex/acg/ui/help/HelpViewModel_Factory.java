/*
 * Builds HelpViewModel instances for Dagger. create wraps a ConfigRepository provider and an
 * AnalyticsHelper provider, and each get call resolves both and passes them to newInstance, which
 * calls the constructor.
 */
package com.quanebex.acg.ui.help;

import com.quanebex.acg.data.analytics.AnalyticsHelper;
import com.quanebex.acg.data.repository.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  // Providers are kept unresolved, so both are asked again on every get call rather than once in
  // the constructor.
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private HelpViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HelpViewModel get() {
    // Java evaluates arguments left to right, so the config provider is asked before the analytics
    // provider, and each call yields a separate HelpViewModel.
    return newInstance(configRepositoryProvider.get(), analyticsProvider.get());
  }

  public static HelpViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    return new HelpViewModel_Factory(configRepositoryProvider, analyticsProvider);
  }

  public static HelpViewModel newInstance(ConfigRepository configRepository,
      AnalyticsHelper analytics) {
    return new HelpViewModel(configRepository, analytics);
  }
}
