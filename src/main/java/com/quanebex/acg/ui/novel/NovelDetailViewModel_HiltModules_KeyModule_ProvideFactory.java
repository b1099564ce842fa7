/*
 * Serves the constant true from KeyModule.provide as the Boolean value of a Dagger factory that
 * holds no state.
 */
package com.quanebex.acg.ui.novel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NovelDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NovelDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NovelDetailViewModel_HiltModules.KeyModule.provide();
  }

  // Lazily created single instance: the JVM initializes this holder on the first call to create
  // and does so exactly once across threads.
  private static final class InstanceHolder {
    static final NovelDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NovelDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
