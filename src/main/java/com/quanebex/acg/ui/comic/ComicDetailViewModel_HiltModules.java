/*
 * Registers ComicDetailViewModel in two Dagger map multibindings that share one lazy class key.
 * KeyModule puts a true flag under that key, and BindsModule maps the same key to the view model,
 * typed as ViewModel.
 */
package com.quanebex.acg.ui.comic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ComicDetailViewModel_HiltModules {
  private ComicDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ComicDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ComicDetailViewModel.class)
    public abstract ViewModel binds(ComicDetailViewModel vm);
  }
}
