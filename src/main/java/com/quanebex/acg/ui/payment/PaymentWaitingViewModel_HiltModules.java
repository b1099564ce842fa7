/*
 * Enters PaymentWaitingViewModel into two Dagger map multibindings under a lazy class key:
 * KeyModule contributes a constant true marking the class as available, while BindsModule maps the
 * same key to the injected instance typed as ViewModel.
 */
package com.quanebex.acg.ui.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentWaitingViewModel_HiltModules {
  private PaymentWaitingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {

    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentWaitingViewModel.class)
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
    @LazyClassKey(PaymentWaitingViewModel.class)
    public abstract ViewModel binds(PaymentWaitingViewModel viewModel);
  }
}
