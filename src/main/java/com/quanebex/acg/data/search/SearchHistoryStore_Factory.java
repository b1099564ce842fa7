/*
 * Builds SearchHistoryStore objects for the dependency graph: get() pulls a Context and a Json
 * from the two providers and passes them to newInstance, which calls the constructor directly.
 */
package com.quanebex.acg.data.search;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class SearchHistoryStore_Factory implements Factory<SearchHistoryStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Json> jsonProvider;

  private SearchHistoryStore_Factory(Provider<Context> contextProvider,
      Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public SearchHistoryStore get() {
    // Each call asks both providers again, Context first, and constructs a new store; the factory
    // itself keeps no instance between calls.
    return newInstance(contextProvider.get(), jsonProvider.get());
  }

  public static SearchHistoryStore_Factory create(Provider<Context> contextProvider,
      Provider<Json> jsonProvider) {
    return new SearchHistoryStore_Factory(contextProvider, jsonProvider);
  }

  public static SearchHistoryStore newInstance(Context context, Json json) {
    return new SearchHistoryStore(context, json);
  }
}
