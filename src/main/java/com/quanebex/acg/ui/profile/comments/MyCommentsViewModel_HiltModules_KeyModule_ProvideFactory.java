/*
 * Dagger factory for KeyModule's map entry: get() boxes the constant from KeyModule.provide(), and
 * create() always hands back one shared instance.
 */
package com.quanebex.acg.ui.profile.comments;

import dagger.internal.Factory;

public final class MyCommentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyCommentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyCommentsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only when create() first touches it, so the single instance
     * is built lazily and exactly once by the JVM.
     */
    static final MyCommentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCommentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
