/*
 * Dagger factory for KeyModule's map entry: get() boxes the constant from KeyModule.provide(), and
 * create() always returns one shared instance.
 */
package com.quanebex.acg.ui.payment;

import dagger.internal.Factory;

public final class PaymentWaitingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentWaitingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentWaitingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder delays creating the instance until create() first reads it, and JVM class
     * initialization runs that step once.
     */
    static final PaymentWaitingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentWaitingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
