/*
 * Provides the fixed true from NovelLatestViewModel_HiltModules.KeyModule through one reused
 * factory object. That object holds no state, and its get() boxes provide() into a Boolean.
 */
package com.quanebex.acg.ui.foryou;

import dagger.internal.Factory;

public final class NovelLatestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NovelLatestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NovelLatestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built lazily on the first create() call, since the nested class is initialized only when
     * first accessed.
     */
    static final NovelLatestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NovelLatestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
