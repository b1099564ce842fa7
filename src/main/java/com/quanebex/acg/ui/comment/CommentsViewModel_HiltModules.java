/*
 * Adds CommentsViewModel to two Dagger map multibindings, both under a lazy class key: BindsModule
 * adds the instance to a map of ViewModel, and KeyModule adds a boolean to a second map.
 */
package com.quanebex.acg.ui.comment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommentsViewModel_HiltModules {
  private CommentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommentsViewModel.class)
    public abstract ViewModel binds(CommentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommentsViewModel.class)
    public static boolean provide() {
      // The value is a constant, so the entry records only the presence of the key.
      return true;
    }
  }
}
