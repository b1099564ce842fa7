/*
 * Provides CategoryApi from NetworkModule.INSTANCE.providesCategoryApi, fed with the Retrofit that
 * retrofitProvider returns on each get() call.
 */
package com.quanebex.acg.di;

import com.quanebex.acg.data.api.CategoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesCategoryApiFactory implements Factory<CategoryApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesCategoryApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryApi get() {
    return providesCategoryApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesCategoryApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Only stores the provider; no Retrofit is resolved until get() runs.
    return new NetworkModule_ProvidesCategoryApiFactory(retrofitProvider);
  }

  public static CategoryApi providesCategoryApi(Retrofit retrofit) {
    // The result passes through checkNotNullFromProvides, which throws NullPointerException on
    // null and otherwise returns the same object.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesCategoryApi(retrofit));
  }
}
