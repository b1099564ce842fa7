/*
 * Builds InteractionStore through its no-argument constructor; create returns one shared factory,
 * yet get still makes a new store each time.
 */
package com.quanebex.acg.data.interaction;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InteractionStore_Factory implements Factory<InteractionStore> {
  @Override
  public InteractionStore get() {
    return newInstance();
  }

  public static InteractionStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InteractionStore newInstance() {
    return new InteractionStore();
  }

  // INSTANCE is created lazily and exactly once, when create first touches this nested class.
  private static final class InstanceHolder {
    static final InteractionStore_Factory INSTANCE = new InteractionStore_Factory();
  }
}
