/*
 * Supplies AnimeApi by passing the Retrofit from retrofitProvider to
 * NetworkModule.INSTANCE.providesAnimeApi and checking the result.
 */
package com.quanebex.acg.di;

import com.quanebex.acg.data.api.AnimeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesAnimeApiFactory implements Factory<AnimeApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesAnimeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnimeApi get() {
    return providesAnimeApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesAnimeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesAnimeApiFactory(retrofitProvider);
  }

  public static AnimeApi providesAnimeApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null API never reaches callers; otherwise the object is returned unchanged.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesAnimeApi(retrofit));
  }
}
