/*
 * Supplies KeyModule's true value as a Dagger factory. get and provide both delegate to
 * KeyModule.provide. create returns one shared instance, built when the nested holder class first
 * loads.
 */
package com.quanebex.acg.ui.anime;

import dagger.internal.Factory;

public final class AnimeDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AnimeDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AnimeDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AnimeDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnimeDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
