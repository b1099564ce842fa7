/*
 * Creates IdempotencyKeyStore objects by resolving a Context from the held provider inside get and
 * passing it to newInstance, which invokes the constructor directly.
 */
package com.quanebex.acg.data.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IdempotencyKeyStore_Factory implements Factory<IdempotencyKeyStore> {
  // This provider is asked for a Context on every get, and no result is kept, so repeated get
  // calls produce separate stores.
  private final Provider<Context> contextProvider;

  private IdempotencyKeyStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IdempotencyKeyStore get() {
    return newInstance(contextProvider.get());
  }

  public static IdempotencyKeyStore_Factory create(Provider<Context> contextProvider) {
    return new IdempotencyKeyStore_Factory(contextProvider);
  }

  public static IdempotencyKeyStore newInstance(Context context) {
    return new IdempotencyKeyStore(context);
  }
}
