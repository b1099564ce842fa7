/*
 * Supplies the constant true that GameLatestViewModel_HiltModules.KeyModule contributes, through
 * one shared factory instance that holds no state; get() boxes the static provide() result into a
 * Boolean.
 */
package com.quanebex.acg.ui.foryou;

import dagger.internal.Factory;

public final class GameLatestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameLatestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameLatestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes a nested class on first use and only once, so this instance is built on
     * the first create() call and then reused.
     */
    static final GameLatestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameLatestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
