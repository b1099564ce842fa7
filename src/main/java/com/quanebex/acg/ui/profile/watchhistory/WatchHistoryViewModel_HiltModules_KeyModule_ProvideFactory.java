/*
 * Exposes KeyModule's boolean entry as a Dagger Factory; get() and the static provide() both
 * delegate to KeyModule.provide(), so every call returns true.
 */
package com.quanebex.acg.ui.profile.watchhistory;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory keeps no state, so create() always returns the same shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WatchHistoryViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built once, when this holder class is first accessed through create().
  private static final class InstanceHolder {
    static final WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
