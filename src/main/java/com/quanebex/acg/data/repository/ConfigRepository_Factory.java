/*
 * Builds ConfigRepository objects from a ConfigApi, an Android Context and an OkHttpClient. create
 * only stores the providers. get resolves them in that order and passes the values to newInstance,
 * which calls the constructor.
 */
package com.quanebex.acg.data.repository;

import android.content.Context;

import com.quanebex.acg.data.api.ConfigApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigApi> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * The constructor is private, so instances come only from create, and none of the providers is
   * queried at construction.
   */
  private ConfigRepository_Factory(Provider<ConfigApi> apiProvider,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ConfigRepository get() {
    // Nothing is cached here: each call resolves all three providers again and constructs a new
    // ConfigRepository.
    return newInstance(apiProvider.get(), contextProvider.get(), clientProvider.get());
  }

  public static ConfigRepository_Factory create(Provider<ConfigApi> apiProvider,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new ConfigRepository_Factory(apiProvider, contextProvider, clientProvider);
  }

  public static ConfigRepository newInstance(ConfigApi api, Context context, OkHttpClient client) {
    return new ConfigRepository(api, context, client);
  }
}
