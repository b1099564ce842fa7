/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, so get always yields true.
 */
package com.quanebex.acg.ui.profile.likes;

import dagger.internal.Factory;

public final class LikedAnimesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LikedAnimesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, which the JVM creates in InstanceHolder on first access. This
    // is possible because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LikedAnimesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LikedAnimesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LikedAnimesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
