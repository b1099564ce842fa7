/*
 * Registers PaymentAppealDetailViewModel with Hilt using a lazy class-name key in two maps.
 * BindsModule maps the key to the view model as a ViewModel. KeyModule maps the same key to a
 * constant true, so that entry only marks the key as present.
 */
package com.quanebex.acg.ui.profile.payments.appeal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentAppealDetailViewModel_HiltModules {
  private PaymentAppealDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentAppealDetailViewModel.class)
    public abstract ViewModel binds(PaymentAppealDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentAppealDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
