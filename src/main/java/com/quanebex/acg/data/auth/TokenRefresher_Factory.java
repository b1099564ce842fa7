/*
 * Builds TokenRefresher from an AuthApi and a TokenStore. The AuthApi is not resolved up front but
 * wrapped in a Lazy, while the TokenStore is fetched immediately on each get.
 */
package com.quanebex.acg.data.auth;

import com.quanebex.acg.data.api.AuthApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenRefresher_Factory implements Factory<TokenRefresher> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<TokenStore> storeProvider;

  private TokenRefresher_Factory(Provider<AuthApi> authApiProvider,
      Provider<TokenStore> storeProvider) {
    this.authApiProvider = authApiProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public TokenRefresher get() {
    // DoubleCheck.lazy defers authApiProvider.get until the refresher first calls get on the Lazy,
    // then returns that same AuthApi for later calls; the TokenStore, by contrast, is resolved
    // right here.
    return newInstance(DoubleCheck.lazy(authApiProvider), storeProvider.get());
  }

  public static TokenRefresher_Factory create(Provider<AuthApi> authApiProvider,
      Provider<TokenStore> storeProvider) {
    return new TokenRefresher_Factory(authApiProvider, storeProvider);
  }

  public static TokenRefresher newInstance(Lazy<AuthApi> authApi, TokenStore store) {
    return new TokenRefresher(authApi, store);
  }
}
