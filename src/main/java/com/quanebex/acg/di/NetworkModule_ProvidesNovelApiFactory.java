/*
 * Provides NovelApi from the Retrofit held by retrofitProvider, delegating construction to
 * NetworkModule.INSTANCE.providesNovelApi.
 */
package com.quanebex.acg.di;

import com.quanebex.acg.data.api.NovelApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesNovelApiFactory implements Factory<NovelApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesNovelApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NovelApi get() {
    // Retrofit is requested again on each get(), and the module method is invoked each time with
    // it.
    return providesNovelApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesNovelApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesNovelApiFactory(retrofitProvider);
  }

  public static NovelApi providesNovelApi(Retrofit retrofit) {
    // A null NovelApi from the module is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesNovelApi(retrofit));
  }
}
