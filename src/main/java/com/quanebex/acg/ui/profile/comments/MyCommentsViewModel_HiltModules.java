/*
 * Registers MyCommentsViewModel in two Dagger map multibindings keyed lazily by its class:
 * KeyModule contributes a constant true for the class, and BindsModule maps the same key to the
 * injected instance typed as ViewModel.
 */
package com.quanebex.acg.ui.profile.comments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyCommentsViewModel_HiltModules {
  private MyCommentsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {

    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyCommentsViewModel.class)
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
    @LazyClassKey(MyCommentsViewModel.class)
    public abstract ViewModel binds(MyCommentsViewModel viewModel);
  }
}
