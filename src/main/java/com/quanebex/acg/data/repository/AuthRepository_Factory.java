/*
 * Builds AuthRepository objects from an AuthApi and a TokenStore, both taken from providers when
 * get runs and passed to the constructor through newInstance.
 */
package com.quanebex.acg.data.repository;

import com.quanebex.acg.data.api.AuthApi;
import com.quanebex.acg.data.auth.TokenStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthApi> apiProvider;

  private final Provider<TokenStore> storeProvider;

  private AuthRepository_Factory(Provider<AuthApi> apiProvider, Provider<TokenStore> storeProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(apiProvider.get(), storeProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthApi> apiProvider,
      Provider<TokenStore> storeProvider) {
    return new AuthRepository_Factory(apiProvider, storeProvider);
  }

  /**
   * Lets callers that already hold an AuthApi and a TokenStore build a repository without going
   * through providers.
   */
  public static AuthRepository newInstance(AuthApi api, TokenStore store) {
    return new AuthRepository(api, store);
  }
}
