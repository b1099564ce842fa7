/*
 * Produces AuthApi for injection by resolving a Retrofit and passing it to
 * NetworkModule.INSTANCE.providesAuthApi.
 */
package com.quanebex.acg.di;

import com.quanebex.acg.data.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesAuthApiFactory implements Factory<AuthApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesAuthApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    // The Retrofit provider is consulted on every get(), and the module method runs again each
    // time; no AuthApi is cached in this factory.
    return providesAuthApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesAuthApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesAuthApiFactory(retrofitProvider);
  }

  public static AuthApi providesAuthApi(Retrofit retrofit) {
    // Null from the module method ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesAuthApi(retrofit));
  }
}
