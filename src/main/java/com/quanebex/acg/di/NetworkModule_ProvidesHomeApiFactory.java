/*
 * Makes HomeApi available for injection: get() resolves a Retrofit and hands it to
 * NetworkModule.INSTANCE.providesHomeApi through the static providesHomeApi.
 */
package com.quanebex.acg.di;

import com.quanebex.acg.data.api.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesHomeApiFactory implements Factory<HomeApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesHomeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    return providesHomeApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesHomeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesHomeApiFactory(retrofitProvider);
  }

  public static HomeApi providesHomeApi(Retrofit retrofit) {
    // Null from the module raises NullPointerException here; any non-null value is returned
    // unchanged and nothing is cached between calls.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesHomeApi(retrofit));
  }
}
