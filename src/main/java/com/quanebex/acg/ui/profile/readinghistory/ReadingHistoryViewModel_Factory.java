/*
 * Builds ReadingHistoryViewModel instances for Dagger by keeping a provider for the store and
 * passing the store it yields to the constructor through newInstance() whenever get() is called.
 */
package com.quanebex.acg.ui.profile.readinghistory;

import com.quanebex.acg.data.reading.ReadingHistoryStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReadingHistoryViewModel_Factory implements Factory<ReadingHistoryViewModel> {
  private final Provider<ReadingHistoryStore> storeProvider;

  private ReadingHistoryViewModel_Factory(Provider<ReadingHistoryStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ReadingHistoryViewModel get() {
    // Each call builds a new view model, and the store is fetched from the provider each time, so
    // whether two view models share a store depends on that provider's binding.
    return newInstance(storeProvider.get());
  }

  public static ReadingHistoryViewModel_Factory create(Provider<ReadingHistoryStore> storeProvider) {
    return new ReadingHistoryViewModel_Factory(storeProvider);
  }

  public static ReadingHistoryViewModel newInstance(ReadingHistoryStore store) {
    return new ReadingHistoryViewModel(store);
  }
}
