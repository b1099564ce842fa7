/*
 * Registers NovelHotViewModel with Dagger map multibindings under a lazy class key: BindsModule
 * maps that key to the view model typed as ViewModel, and KeyModule maps the same key to true.
 */
package com.quanebex.acg.ui.foryou;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NovelHotViewModel_HiltModules {
  private NovelHotViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NovelHotViewModel.class)
    public abstract ViewModel binds(NovelHotViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NovelHotViewModel.class)
    public static boolean provide() {
      // The value is a constant, so this entry can only show that the key is present.
      return true;
    }
  }
}
