/*
 * Builds DeviceApi through NetworkModule.INSTANCE.providesDeviceApi from the Retrofit supplied by
 * retrofitProvider, failing fast if the module hands back null.
 */
package com.quanebex.acg.di;

import com.quanebex.acg.data.api.DeviceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesDeviceApiFactory implements Factory<DeviceApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesDeviceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceApi get() {
    // The provider is asked for a Retrofit on every call and the module method runs each time, so
    // this class stores no DeviceApi.
    return providesDeviceApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesDeviceApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesDeviceApiFactory(retrofitProvider);
  }

  public static DeviceApi providesDeviceApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesDeviceApi(retrofit));
  }
}
