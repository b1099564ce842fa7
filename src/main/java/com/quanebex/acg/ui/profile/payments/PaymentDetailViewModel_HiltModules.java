/*
 * Registers PaymentDetailViewModel with Hilt through two map bindings, each keyed lazily by the
 * class name. BindsModule adds the view model as a ViewModel map value. KeyModule adds an entry
 * for the same key whose value is always true, so only its key carries meaning.
 */
package com.quanebex.acg.ui.profile.payments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentDetailViewModel_HiltModules {
  private PaymentDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentDetailViewModel.class)
    public abstract ViewModel binds(PaymentDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
