/*
 * Serves KeyModule's true flag as a Factory of Boolean. create returns one shared instance held in
 * InstanceHolder, and get boxes the result of the static provide method.
 */
package com.quanebex.acg.ui.recharge;

import dagger.internal.Factory;

public final class RechargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RechargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RechargeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class on first access, so the single instance is built once
   * and only when create first runs.
   */
  private static final class InstanceHolder {
    static final RechargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RechargeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
