/*
 * Produces DownloadPreference objects; get fetches a Context from the held provider and forwards
 * it to newInstance, which constructs the preference directly.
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
public final class DownloadPreference_Factory implements Factory<DownloadPreference> {
  // This provider is consulted on every get, and the factory keeps no instance, so separate calls
  // give separate DownloadPreference objects.
  private final Provider<Context> contextProvider;

  private DownloadPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadPreference get() {
    return newInstance(contextProvider.get());
  }

  public static DownloadPreference_Factory create(Provider<Context> contextProvider) {
    return new DownloadPreference_Factory(contextProvider);
  }

  public static DownloadPreference newInstance(Context context) {
    return new DownloadPreference(context);
  }
}
