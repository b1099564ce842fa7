/*
 * Builds AnalyticsHelper objects: get asks the stored Context provider for a Context and hands it
 * to newInstance, which calls the AnalyticsHelper constructor.
 */
package com.quanebex.acg.data.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsHelper_Factory implements Factory<AnalyticsHelper> {
  // get queries this provider on every call and the factory caches nothing, so each get yields a
  // new AnalyticsHelper.
  private final Provider<Context> contextProvider;

  private AnalyticsHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsHelper get() {
    return newInstance(contextProvider.get());
  }

  public static AnalyticsHelper_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsHelper_Factory(contextProvider);
  }

  public static AnalyticsHelper newInstance(Context context) {
    return new AnalyticsHelper(context);
  }
}
