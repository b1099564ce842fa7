/*
 * Registers PaymentAppealListViewModel with Hilt under a lazy class-name key. BindsModule maps the
 * key to the view model, typed as ViewModel. KeyModule maps the same key to a constant true, so
 * only the presence of the key carries meaning.
 */
package com.quanebex.acg.ui.profile.payments.appeal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentAppealListViewModel_HiltModules {
  private PaymentAppealListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentAppealListViewModel.class)
    public abstract ViewModel binds(PaymentAppealListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentAppealListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
