/*
 * Supplies the OkHttpClient by collecting a Context, a TokenStore and a TokenRefresher from three
 * providers and passing them to NetworkModule.INSTANCE.providesOkHttpClient, whose result must not
 * be null.
 */
package com.quanebex.acg.di;

import android.content.Context;

import com.quanebex.acg.data.auth.TokenRefresher;
import com.quanebex.acg.data.auth.TokenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<TokenRefresher> tokenRefresherProvider;

  private NetworkModule_ProvidesOkHttpClientFactory(Provider<Context> contextProvider,
      Provider<TokenStore> tokenStoreProvider, Provider<TokenRefresher> tokenRefresherProvider) {
    this.contextProvider = contextProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved in argument order, context first, then tokenStore, then
    // tokenRefresher, on every call; nothing is cached here, so repeated calls invoke the module
    // method again.
    return providesOkHttpClient(contextProvider.get(), tokenStoreProvider.get(), tokenRefresherProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(Provider<Context> contextProvider,
      Provider<TokenStore> tokenStoreProvider, Provider<TokenRefresher> tokenRefresherProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(contextProvider, tokenStoreProvider, tokenRefresherProvider);
  }

  public static OkHttpClient providesOkHttpClient(Context context, TokenStore tokenStore,
      TokenRefresher tokenRefresher) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning null to whatever depends on the client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesOkHttpClient(context, tokenStore, tokenRefresher));
  }
}
