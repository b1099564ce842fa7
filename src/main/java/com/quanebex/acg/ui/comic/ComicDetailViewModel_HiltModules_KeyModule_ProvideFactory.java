/*
 * Exposes KeyModule's flag as a Dagger Factory of Boolean. create returns a single shared
 * instance, and get boxes the true value that provide forwards from KeyModule.
 */
package com.quanebex.acg.ui.comic;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ComicDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComicDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComicDetailViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class loads on the first create call, so INSTANCE is built once and JVM class
  // initialization keeps that thread-safe.
  private static final class InstanceHolder {
    static final ComicDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComicDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
