/*
 * Supplies ReadingHistoryStore objects built from an Android Context and a kotlinx Json instance.
 * get pulls both providers when it is called, while newInstance takes ready values and calls the
 * constructor.
 */
package com.quanebex.acg.data.reading;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ReadingHistoryStore_Factory implements Factory<ReadingHistoryStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Json> jsonProvider;

  private ReadingHistoryStore_Factory(Provider<Context> contextProvider,
      Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ReadingHistoryStore get() {
    // Context is resolved before Json, matching the constructor's parameter order, and every call
    // constructs a new store instead of returning a held one.
    return newInstance(contextProvider.get(), jsonProvider.get());
  }

  public static ReadingHistoryStore_Factory create(Provider<Context> contextProvider,
      Provider<Json> jsonProvider) {
    return new ReadingHistoryStore_Factory(contextProvider, jsonProvider);
  }

  public static ReadingHistoryStore newInstance(Context context, Json json) {
    return new ReadingHistoryStore(context, json);
  }
}
