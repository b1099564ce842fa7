/*
 * Wraps the true from NovelHotViewModel_HiltModules.KeyModule in a factory object that holds no
 * state. A single instance is shared, and get() returns the static result boxed as a Boolean.
 */
package com.quanebex.acg.ui.foryou;

import dagger.internal.Factory;

public final class NovelHotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NovelHotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NovelHotViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: this runs lazily and once, the first time create() reads INSTANCE.
     */
    static final NovelHotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NovelHotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
