/*
 * Makes TicketApi from the Retrofit in retrofitProvider by calling
 * NetworkModule.INSTANCE.providesTicketApi, with a null result rejected.
 */
package com.quanebex.acg.di;

import com.quanebex.acg.data.api.TicketApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesTicketApiFactory implements Factory<TicketApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesTicketApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TicketApi get() {
    return providesTicketApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesTicketApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    // create() only wraps the provider; no Retrofit is requested until get(), and each get()
    // requests one again.
    return new NetworkModule_ProvidesTicketApiFactory(retrofitProvider);
  }

  public static TicketApi providesTicketApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException on null and returns the object
    // otherwise.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesTicketApi(retrofit));
  }
}
