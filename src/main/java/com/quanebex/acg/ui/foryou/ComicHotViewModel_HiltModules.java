/*
 * Adds ComicHotViewModel to two Dagger map multibindings under a lazy class key: BindsModule adds
 * the instance to a map of ViewModel, and KeyModule adds a constant boolean to a second map.
 */
package com.quanebex.acg.ui.foryou;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ComicHotViewModel_HiltModules {
  private ComicHotViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ComicHotViewModel.class)
    public abstract ViewModel binds(ComicHotViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ComicHotViewModel.class)
    public static boolean provide() {
        // The value never changes, so the entry records only the key.
        return true;
    }
  }
}
