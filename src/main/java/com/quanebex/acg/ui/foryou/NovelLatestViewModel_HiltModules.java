/*
 * Adds NovelLatestViewModel to Dagger map multibindings under a lazy class key. BindsModule maps
 * the key to the view model typed as ViewModel, and KeyModule puts true under the same key.
 */
package com.quanebex.acg.ui.foryou;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NovelLatestViewModel_HiltModules {
  private NovelLatestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NovelLatestViewModel.class)
    public abstract ViewModel binds(NovelLatestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NovelLatestViewModel.class)
    public static boolean provide() {
      // Because the value is fixed, the entry carries no information beyond the key itself.
      return true;
    }
  }
}
