/*
 * Builds DownloadStore from a Context and a kotlinx.serialization Json instance, both taken from
 * providers on every get and passed to newInstance.
 */
package com.quanebex.acg.data.download;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadStore_Factory implements Factory<DownloadStore> {
  private final Provider<Context> contextProvider;

  // DownloadStore receives whatever Json instance the graph binds; this factory applies no
  // serializer settings of its own.
  private final Provider<Json> jsonProvider;

  private DownloadStore_Factory(Provider<Context> contextProvider, Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public DownloadStore get() {
    return newInstance(contextProvider.get(), jsonProvider.get());
  }

  public static DownloadStore_Factory create(Provider<Context> contextProvider,
      Provider<Json> jsonProvider) {
    return new DownloadStore_Factory(contextProvider, jsonProvider);
  }

  public static DownloadStore newInstance(Context context, Json json) {
    return new DownloadStore(context, json);
  }
}
