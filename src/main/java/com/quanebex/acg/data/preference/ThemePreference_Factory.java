/*
 * Builds ThemePreference objects: get resolves a Context from the stored provider and passes it to
 * newInstance, which invokes the constructor.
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
public final class ThemePreference_Factory implements Factory<ThemePreference> {
  // Queried on each get call; the factory itself holds no ThemePreference, so each get returns a
  // new one.
  private final Provider<Context> contextProvider;

  private ThemePreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemePreference get() {
    return newInstance(contextProvider.get());
  }

  public static ThemePreference_Factory create(Provider<Context> contextProvider) {
    return new ThemePreference_Factory(contextProvider);
  }

  public static ThemePreference newInstance(Context context) {
    return new ThemePreference(context);
  }
}
