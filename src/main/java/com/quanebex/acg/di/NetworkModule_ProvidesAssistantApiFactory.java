/*
 * Hands out AssistantApi objects: get() takes a Retrofit from retrofitProvider and delegates to
 * the static providesAssistantApi, which calls the NetworkModule singleton.
 */
package com.quanebex.acg.di;

import com.quanebex.acg.data.api.AssistantApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesAssistantApiFactory implements Factory<AssistantApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesAssistantApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssistantApi get() {
    return providesAssistantApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesAssistantApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesAssistantApiFactory(retrofitProvider);
  }

  public static AssistantApi providesAssistantApi(Retrofit retrofit) {
    // If NetworkModule.INSTANCE.providesAssistantApi returns null, checkNotNullFromProvides throws
    // NullPointerException; being public and static, this method can also be called directly with
    // a Retrofit already in hand.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesAssistantApi(retrofit));
  }
}
