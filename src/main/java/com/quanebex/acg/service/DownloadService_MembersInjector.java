/*
 * Fills the store field of an already built DownloadService using Dagger. create wraps a
 * DownloadStore provider, and injectMembers asks that provider for a store on each call and hands
 * it to injectStore.
 */
package com.quanebex.acg.service;

import com.quanebex.acg.data.download.DownloadStore;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  private final Provider<DownloadStore> storeProvider;

  private DownloadService_MembersInjector(Provider<DownloadStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public void injectMembers(DownloadService instance) {
    injectStore(instance, storeProvider.get());
  }

  public static MembersInjector<DownloadService> create(Provider<DownloadStore> storeProvider) {
    return new DownloadService_MembersInjector(storeProvider);
  }

  public static void injectStore(DownloadService instance, DownloadStore store) {
    // The field is written directly from another class, so store must not be private and must stay
    // visible within this package.
    instance.store = store;
  }
}
