/*
 * Registers AnimeListViewModel with Dagger's ViewModel multibindings. BindsModule adds the view
 * model itself to a map keyed lazily by its class. KeyModule adds the value true under the same
 * key to a Boolean map.
 */
package com.quanebex.acg.ui.anime;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AnimeListViewModel_HiltModules {
  private AnimeListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AnimeListViewModel.class)
    public abstract ViewModel binds(AnimeListViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AnimeListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
