/*
 * Yields PaymentApi by passing the Retrofit from its provider to
 * NetworkModule.INSTANCE.providesPaymentApi and checking the result for null.
 */
package com.quanebex.acg.di;

import com.quanebex.acg.data.api.PaymentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesPaymentApiFactory implements Factory<PaymentApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesPaymentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApi get() {
    // No PaymentApi is kept in this factory; each call resolves the Retrofit and runs the module
    // method again.
    return providesPaymentApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesPaymentApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesPaymentApiFactory(retrofitProvider);
  }

  public static PaymentApi providesPaymentApi(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesPaymentApi(retrofit));
  }
}
