/*
 * Resolves ComicApi from the Retrofit in retrofitProvider by way of
 * NetworkModule.INSTANCE.providesComicApi, rejecting a null result.
 */
package com.quanebex.acg.di;

import com.quanebex.acg.data.api.ComicApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesComicApiFactory implements Factory<ComicApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesComicApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ComicApi get() {
    // Each call fetches the Retrofit afresh and asks the module again; this class holds no
    // ComicApi between calls.
    return providesComicApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesComicApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesComicApiFactory(retrofitProvider);
  }

  public static ComicApi providesComicApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesComicApi(retrofit));
  }
}
