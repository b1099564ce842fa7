/*
 * Registers ReadingHistoryViewModel in two Dagger maps under the same lazy class key: BindsModule
 * maps the key to the view model, typed as ViewModel, and KeyModule maps it to a boolean.
 */
package com.quanebex.acg.ui.profile.readinghistory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReadingHistoryViewModel_HiltModules {
  private ReadingHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReadingHistoryViewModel.class)
    public abstract ViewModel binds(ReadingHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReadingHistoryViewModel.class)
    public static boolean provide() {
      // The value is always true, so only the presence of the key in this map carries information.
      return true;
    }
  }
}
