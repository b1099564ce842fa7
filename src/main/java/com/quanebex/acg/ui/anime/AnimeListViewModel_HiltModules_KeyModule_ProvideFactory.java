/*
 * Supplies KeyModule's true value as a Dagger factory. get and provide both delegate to
 * KeyModule.provide. create returns one shared instance, built when the nested holder class first
 * loads.
 */
package com.quanebex.acg.ui.anime;

import dagger.internal.Factory;

public final class AnimeListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AnimeListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AnimeListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AnimeListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnimeListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
