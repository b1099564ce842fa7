/*
 * Produces PaymentAppealApi: get() pulls the Retrofit from retrofitProvider and routes it through
 * providesPaymentAppealApi to the NetworkModule singleton's method of the same name.
 */
package com.quanebex.acg.di;

import com.quanebex.acg.data.api.PaymentAppealApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesPaymentAppealApiFactory implements Factory<PaymentAppealApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesPaymentAppealApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentAppealApi get() {
    return providesPaymentAppealApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesPaymentAppealApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesPaymentAppealApiFactory(retrofitProvider);
  }

  public static PaymentAppealApi providesPaymentAppealApi(Retrofit retrofit) {
    // The module's return value goes through checkNotNullFromProvides, which throws
    // NullPointerException on null; this factory caches nothing, so each get() repeats the module
    // call.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesPaymentAppealApi(retrofit));
  }
}
