/*
 * Declares two Dagger modules keyed by TicketDetailViewModel.class through lazy class keys.
 * BindsModule puts the view model in a map of ViewModel bindings, and KeyModule puts a true flag
 * under the same key in a map of booleans, so both maps list the class.
 */
package com.quanebex.acg.ui.ticket;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TicketDetailViewModel_HiltModules {
  private TicketDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TicketDetailViewModel.class)
    public abstract ViewModel binds(TicketDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TicketDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
