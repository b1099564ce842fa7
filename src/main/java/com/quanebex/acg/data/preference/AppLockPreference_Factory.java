/*
 * Creates AppLockPreference from a Context: get pulls the Context from the stored provider and
 * passes it to newInstance, which runs the constructor.
 */
package com.quanebex.acg.data.preference;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppLockPreference_Factory implements Factory<AppLockPreference> {
  // Asked once per get, with no caching in this factory, so each get hands out a distinct
  // AppLockPreference.
  private final Provider<Context> contextProvider;

  private AppLockPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLockPreference get() {
    return newInstance(contextProvider.get());
  }

  public static AppLockPreference_Factory create(Provider<Context> contextProvider) {
    return new AppLockPreference_Factory(contextProvider);
  }

  public static AppLockPreference newInstance(Context context) {
    return new AppLockPreference(context);
  }
}
