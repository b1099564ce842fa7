/*
 * Gives the graph a ConfigApi by calling NetworkModule.INSTANCE.providesConfigApi with the
 * Retrofit taken from retrofitProvider.
 */
package com.quanebex.acg.di;

import com.quanebex.acg.data.api.ConfigApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesConfigApiFactory implements Factory<ConfigApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesConfigApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigApi get() {
    return providesConfigApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesConfigApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesConfigApiFactory(retrofitProvider);
  }

  public static ConfigApi providesConfigApi(Retrofit retrofit) {
    // On a null result checkNotNullFromProvides throws NullPointerException; otherwise the
    // module's object is returned as is, so repeated calls yield whatever the module returns each
    // time.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesConfigApi(retrofit));
  }
}
