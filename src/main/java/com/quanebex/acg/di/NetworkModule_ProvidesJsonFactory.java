/*
 * Supplies the Json instance by calling NetworkModule.INSTANCE.providesJson with no inputs,
 * failing with a NullPointerException if that returns null.
 */
package com.quanebex.acg.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class NetworkModule_ProvidesJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return providesJson();
  }

  public static NetworkModule_ProvidesJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Json providesJson() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesJson());
  }

  /**
   * Initialized on the first create() call, so all callers share one factory object, built once
   * under JVM class-initialization locking; get() still calls the module each time.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvidesJsonFactory INSTANCE = new NetworkModule_ProvidesJsonFactory();
  }
}
