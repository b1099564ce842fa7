/*
 * Builds PushManager objects from four providers: an Android Context, a DeviceApi, an
 * AuthRepository and a UserRepository. create only wraps the providers in a factory. get resolves
 * each provider when it is called and hands the results to newInstance. newInstance calls the
 * constructor directly, for callers that already hold the four dependencies.
 */
package com.quanebex.acg.data.push;

import android.content.Context;

import com.quanebex.acg.data.api.DeviceApi;
import com.quanebex.acg.data.repository.AuthRepository;
import com.quanebex.acg.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory; it stores the
   * providers without resolving any of them.
   */
  private PushManager_Factory(Provider<Context> contextProvider,
      Provider<DeviceApi> deviceApiProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.deviceApiProvider = deviceApiProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PushManager get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order on
    // every call, and each call returns a new PushManager rather than a cached one.
    return newInstance(contextProvider.get(), deviceApiProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static PushManager_Factory create(Provider<Context> contextProvider,
      Provider<DeviceApi> deviceApiProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PushManager_Factory(contextProvider, deviceApiProvider, authRepositoryProvider, userRepositoryProvider);
  }

  public static PushManager newInstance(Context context, DeviceApi deviceApi,
      AuthRepository authRepository, UserRepository userRepository) {
    return new PushManager(context, deviceApi, authRepository, userRepository);
  }
}
