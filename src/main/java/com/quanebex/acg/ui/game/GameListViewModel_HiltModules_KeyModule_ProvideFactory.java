/*
 * Returns the true from GameListViewModel_HiltModules.KeyModule through a single shared factory
 * object with no state. get() boxes the static provide() result into a Boolean.
 */
package com.quanebex.acg.ui.game;

import dagger.internal.Factory;

public final class GameListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialized on the first create() call and never again, following the lazy holder-class
     * idiom.
     */
    static final GameListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
