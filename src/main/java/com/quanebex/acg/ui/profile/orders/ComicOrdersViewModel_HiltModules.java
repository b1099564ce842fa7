/*
 * Registers ComicOrdersViewModel in two Dagger maps under the same lazy class key. BindsModule
 * maps the key to the view model typed as ViewModel, and KeyModule maps the key to the constant
 * true.
 */
package com.quanebex.acg.ui.profile.orders;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ComicOrdersViewModel_HiltModules {
  private ComicOrdersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ComicOrdersViewModel.class)
    public abstract ViewModel binds(ComicOrdersViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ComicOrdersViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
