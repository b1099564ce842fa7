/*
 * Exposes the constant true from GameDetailViewModel_HiltModules.KeyModule as a shared Factory
 * with no state. Its get() returns the static provide() result boxed as a Boolean.
 */
package com.quanebex.acg.ui.game;

import dagger.internal.Factory;

public final class GameDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this once, on the first access through create(), because nested classes
     * initialize lazily.
     */
    static final GameDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
