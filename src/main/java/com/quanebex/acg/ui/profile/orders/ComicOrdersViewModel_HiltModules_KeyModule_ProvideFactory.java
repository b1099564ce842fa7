/*
 * Supplies KeyModule's constant true to Dagger as a Boolean. create returns one shared instance
 * from the nested holder, whose field the JVM initializes on first access, and get delegates to
 * provide each time.
 */
package com.quanebex.acg.ui.profile.orders;

import dagger.internal.Factory;

public final class ComicOrdersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComicOrdersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComicOrdersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ComicOrdersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComicOrdersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
