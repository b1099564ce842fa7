/*
 * Registers CreatePaymentAppealViewModel with Hilt through two map entries that share a lazy
 * class-name key. BindsModule maps the key to the view model itself, typed as ViewModel. KeyModule
 * maps the same key to a constant true, so only the key is informative.
 */
package com.quanebex.acg.ui.profile.payments.appeal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreatePaymentAppealViewModel_HiltModules {
  private CreatePaymentAppealViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreatePaymentAppealViewModel.class)
    public abstract ViewModel binds(CreatePaymentAppealViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreatePaymentAppealViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
