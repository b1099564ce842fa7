/*
 * Supplies Retrofit by fetching a Json and an OkHttpClient from two providers and passing them to
 * NetworkModule.INSTANCE.providesRetrofit; the API factories in this package each take a Retrofit
 * provider as their only input.
 */
package com.quanebex.acg.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Json> jsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  private NetworkModule_ProvidesRetrofitFactory(Provider<Json> jsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.jsonProvider = jsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Json is fetched before the client; each call asks both providers again and reruns the module
    // method, with a null result rejected by checkNotNullFromProvides.
    return providesRetrofit(jsonProvider.get(), clientProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitFactory create(Provider<Json> jsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(jsonProvider, clientProvider);
  }

  public static Retrofit providesRetrofit(Json json, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRetrofit(json, client));
  }
}
