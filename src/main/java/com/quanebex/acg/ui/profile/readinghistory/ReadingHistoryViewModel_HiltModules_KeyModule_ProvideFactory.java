/*
 * Exposes KeyModule's boolean entry as a Dagger Factory; get() and the static provide() both
 * delegate to KeyModule.provide(), so every call yields true.
 */
package com.quanebex.acg.ui.profile.readinghistory;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReadingHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReadingHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so create() hands out one shared instance instead of building a
    // new one.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReadingHistoryViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialised on first access, which builds INSTANCE once, when create() is
  // first called.
  private static final class InstanceHolder {
    static final ReadingHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReadingHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
