/*
 * Registers LikedAnimesViewModel in two Dagger map multibindings, both keyed by its class through
 * LazyClassKey. BindsModule maps that key to the injected view model typed as ViewModel, and
 * KeyModule maps the same key to the constant value true.
 */
package com.quanebex.acg.ui.profile.likes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to bind {@link LikedAnimesViewModel }.
 */
public final class LikedAnimesViewModel_HiltModules {
  private LikedAnimesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LikedAnimesViewModel.class)
    public abstract ViewModel binds(LikedAnimesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LikedAnimesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
