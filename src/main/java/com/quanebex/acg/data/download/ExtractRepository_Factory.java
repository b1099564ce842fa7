/*
 * Builds ExtractRepository, which needs no dependencies, so one shared factory instance serves
 * every caller of create.
 */
package com.quanebex.acg.data.download;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExtractRepository_Factory implements Factory<ExtractRepository> {
  @Override
  public ExtractRepository get() {
    return newInstance();
  }

  public static ExtractRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExtractRepository newInstance() {
    return new ExtractRepository();
  }

  // The JVM initializes this holder only on first access, so INSTANCE is built once, even under
  // concurrent first calls to create.
  private static final class InstanceHolder {
    static final ExtractRepository_Factory INSTANCE = new ExtractRepository_Factory();
  }
}
