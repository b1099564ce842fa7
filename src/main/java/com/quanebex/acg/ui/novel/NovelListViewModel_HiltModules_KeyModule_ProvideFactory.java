/*
 * A stateless Dagger factory whose get boxes the true returned by
 * NovelListViewModel_HiltModules.KeyModule.provide.
 */
package com.quanebex.acg.ui.novel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NovelListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NovelListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NovelListViewModel_HiltModules.KeyModule.provide();
  }

  // create hands out this shared INSTANCE, which JVM class initialization builds once on first use
  // without explicit locking.
  private static final class InstanceHolder {
    static final NovelListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NovelListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
