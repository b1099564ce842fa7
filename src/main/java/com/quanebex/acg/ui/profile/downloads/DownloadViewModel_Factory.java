/*
 * Builds DownloadViewModel instances for Dagger. create stores four providers. Each get call then
 * takes one value from every provider and passes them to newInstance, which calls the constructor.
 * The providers are kept rather than their values, so whether a dependency is shared across get
 * calls or made fresh depends on how each Provider is bound.
 */
package com.quanebex.acg.ui.profile.downloads;

import com.quanebex.acg.data.download.DownloadManager;
import com.quanebex.acg.data.download.DownloadStore;
import com.quanebex.acg.data.download.ExtractRepository;
import com.quanebex.acg.data.preference.DownloadPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  private final Provider<DownloadManager> managerProvider;

  private final Provider<DownloadStore> storeProvider;

  private final Provider<DownloadPreference> prefProvider;

  private final Provider<ExtractRepository> extractRepositoryProvider;

  private DownloadViewModel_Factory(Provider<DownloadManager> managerProvider,
      Provider<DownloadStore> storeProvider, Provider<DownloadPreference> prefProvider,
      Provider<ExtractRepository> extractRepositoryProvider) {
    this.managerProvider = managerProvider;
    this.storeProvider = storeProvider;
    this.prefProvider = prefProvider;
    this.extractRepositoryProvider = extractRepositoryProvider;
  }

  /**
   * Reads the providers in constructor-argument order: manager, store, pref, then
   * extractRepository.
   */
  @Override
  public DownloadViewModel get() {
    return newInstance(managerProvider.get(), storeProvider.get(), prefProvider.get(), extractRepositoryProvider.get());
  }

  public static DownloadViewModel_Factory create(Provider<DownloadManager> managerProvider,
      Provider<DownloadStore> storeProvider, Provider<DownloadPreference> prefProvider,
      Provider<ExtractRepository> extractRepositoryProvider) {
    return new DownloadViewModel_Factory(managerProvider, storeProvider, prefProvider, extractRepositoryProvider);
  }

  /**
   * Calls the constructor directly and needs no providers, so it can be used when all four
   * dependencies are already at hand.
   */
  public static DownloadViewModel newInstance(DownloadManager manager, DownloadStore store,
      DownloadPreference pref, ExtractRepository extractRepository) {
    return new DownloadViewModel(manager, store, pref, extractRepository);
  }
}
