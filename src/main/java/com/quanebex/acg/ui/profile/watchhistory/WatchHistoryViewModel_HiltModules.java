/*
 * Registers WatchHistoryViewModel in two Dagger maps under the same lazy class key: BindsModule
 * maps the key to the view model as a ViewModel, and KeyModule maps it to a boolean.
 */
package com.quanebex.acg.ui.profile.watchhistory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WatchHistoryViewModel_HiltModules {
  private WatchHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WatchHistoryViewModel.class)
    public abstract ViewModel binds(WatchHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WatchHistoryViewModel.class)
    public static boolean provide() {
      // Always true, so the entry signals only that WatchHistoryViewModel has a key in this map.
      return true;
    }
  }
}
