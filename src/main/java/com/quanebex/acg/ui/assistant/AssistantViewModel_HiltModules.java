/*
 * Registers AssistantViewModel in two Dagger map multibindings under the same lazy class key.
 * KeyModule puts a true flag under that key, and BindsModule maps the key to the view model
 * itself, typed as ViewModel.
 */
package com.quanebex.acg.ui.assistant;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AssistantViewModel_HiltModules {
  private AssistantViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssistantViewModel.class)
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
    @LazyClassKey(AssistantViewModel.class)
    public abstract ViewModel binds(AssistantViewModel vm);
  }
}
