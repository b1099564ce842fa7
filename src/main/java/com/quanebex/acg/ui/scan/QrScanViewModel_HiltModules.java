/*
 * Declares two Dagger modules keyed by QrScanViewModel.class through lazy class keys. BindsModule
 * adds the view model to a map of ViewModel bindings, and KeyModule adds a true flag under the
 * same key to a map of booleans, so both maps answer for the same class.
 */
package com.quanebex.acg.ui.scan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QrScanViewModel_HiltModules {
  private QrScanViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QrScanViewModel.class)
    public abstract ViewModel binds(QrScanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QrScanViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
