/*
 * Declares two Dagger modules that share the lazy class key RechargeViewModel.class. BindsModule
 * adds the view model to a map of ViewModel bindings, and KeyModule adds a true flag to a map of
 * booleans under the same key, so a lookup by class finds both entries.
 */
package com.quanebex.acg.ui.recharge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RechargeViewModel_HiltModules {
  private RechargeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RechargeViewModel.class)
    public abstract ViewModel binds(RechargeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RechargeViewModel.class)
    public static boolean provide() {
      // The value is constant; only the presence of the key in the boolean map carries meaning.
      return true;
    }
  }
}
