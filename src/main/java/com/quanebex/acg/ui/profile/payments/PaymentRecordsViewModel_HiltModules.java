/*
 * Registers PaymentRecordsViewModel with Hilt under a lazy class-name key. BindsModule maps the
 * key to the view model as a ViewModel. KeyModule maps the same key to a constant true, so only
 * the presence of the key matters.
 */
package com.quanebex.acg.ui.profile.payments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentRecordsViewModel_HiltModules {
  private PaymentRecordsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentRecordsViewModel.class)
    public abstract ViewModel binds(PaymentRecordsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentRecordsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
