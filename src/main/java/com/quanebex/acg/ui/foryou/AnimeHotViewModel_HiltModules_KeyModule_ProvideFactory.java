/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance
 * kept in a nested holder class, and get() boxes the constant true returned by provide.
 */
package com.quanebex.acg.ui.foryou;

import dagger.internal.Factory;

public final class AnimeHotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AnimeHotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AnimeHotViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first read of INSTANCE, so that first create() call
   * builds the single instance without any locking.
   */
  private static final class InstanceHolder {
    static final AnimeHotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnimeHotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
