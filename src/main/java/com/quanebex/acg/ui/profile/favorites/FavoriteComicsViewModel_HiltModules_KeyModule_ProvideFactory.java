/*
 * Serves the KeyModule map value for FavoriteComicsViewModel as a Dagger factory. get boxes the
 * boolean returned by provide, and provide delegates to KeyModule.provide.
 */
package com.quanebex.acg.ui.profile.favorites;

import dagger.internal.Factory;

public final class FavoriteComicsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteComicsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteComicsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder makes the single shared instance only when create first reads it, and JVM
   * class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final FavoriteComicsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteComicsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
