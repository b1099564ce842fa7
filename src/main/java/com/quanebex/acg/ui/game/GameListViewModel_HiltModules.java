/*
 * Registers GameListViewModel in Dagger map multibindings under a lazy class key. BindsModule maps
 * the key to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.quanebex.acg.ui.game;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameListViewModel_HiltModules {
  private GameListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameListViewModel.class)
    public abstract ViewModel binds(GameListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameListViewModel.class)
    public static boolean provide() {
      // Constant, so this map entry only signals that the key is present.
      return true;
    }
  }
}
