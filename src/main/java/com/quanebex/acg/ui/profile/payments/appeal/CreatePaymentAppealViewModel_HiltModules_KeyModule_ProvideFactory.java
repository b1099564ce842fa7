/*
 * Exposes the KeyModule boolean as a Dagger Factory of Boolean. create always returns the single
 * instance in InstanceHolder, which is built lazily on first use. get forwards to provide, which
 * returns true from KeyModule.
 */
package com.quanebex.acg.ui.profile.payments.appeal;

import dagger.internal.Factory;

public final class CreatePaymentAppealViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreatePaymentAppealViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreatePaymentAppealViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CreatePaymentAppealViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreatePaymentAppealViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
