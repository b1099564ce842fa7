/*
 * Registers LikedGamesViewModel in two Dagger map multibindings, both keyed by its class through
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
 * A generated module to bind {@link LikedGamesViewModel }.
 */
public final class LikedGamesViewModel_HiltModules {
  private LikedGamesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LikedGamesViewModel.class)
    public abstract ViewModel binds(LikedGamesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LikedGamesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
