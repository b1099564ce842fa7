/*
 * Registers GameDetailViewModel in Dagger map multibindings under a lazy class key. BindsModule
 * binds that key to the view model as a ViewModel, and KeyModule pairs the same key with true.
 */
package com.quanebex.acg.ui.game;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameDetailViewModel_HiltModules {
  private GameDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameDetailViewModel.class)
    public abstract ViewModel binds(GameDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameDetailViewModel.class)
    public static boolean provide() {
      // A fixed value, so the entry only marks that the key exists.
      return true;
    }
  }
}
