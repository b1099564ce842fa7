/*
 * Supplies UserApi by handing the Retrofit from retrofitProvider to
 * NetworkModule.INSTANCE.providesUserApi.
 */
package com.quanebex.acg.di;

import com.quanebex.acg.data.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesUserApiFactory implements Factory<UserApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesUserApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    // Each get() resolves the Retrofit again and calls the module anew; this class holds no
    // UserApi.
    return providesUserApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesUserApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesUserApiFactory(retrofitProvider);
  }

  public static UserApi providesUserApi(Retrofit retrofit) {
    // A null return from the module method makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesUserApi(retrofit));
  }
}
