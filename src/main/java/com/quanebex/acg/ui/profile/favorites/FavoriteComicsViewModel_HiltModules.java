/*
 * Registers FavoriteComicsViewModel in two Dagger multibinding maps, both keyed lazily by its
 * class. BindsModule maps that key to the instance, upcast to ViewModel, and KeyModule maps the
 * same key to true.
 */
package com.quanebex.acg.ui.profile.favorites;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavoriteComicsViewModel_HiltModules {
  /**
   * The private constructor blocks instances, since the class only groups the nested modules.
   */
  private FavoriteComicsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoriteComicsViewModel.class)
    public abstract ViewModel binds(FavoriteComicsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoriteComicsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
