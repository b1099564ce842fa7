/*
 * Turns the Retrofit from retrofitProvider into a GameApi via
 * NetworkModule.INSTANCE.providesGameApi and returns it after a null check.
 */
package com.quanebex.acg.di;

import com.quanebex.acg.data.api.GameApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesGameApiFactory implements Factory<GameApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesGameApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GameApi get() {
    return providesGameApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesGameApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesGameApiFactory(retrofitProvider);
  }

  public static GameApi providesGameApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException on null, so a module method returning
    // null shows up here rather than at a later GameApi call.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesGameApi(retrofit));
  }
}
