/*
 * Builds ChangeEmailViewModel for Dagger from a single UserRepository provider: get() reads the
 * provider each time and passes the result to newInstance, which calls the constructor. create()
 * wraps the provider, and newInstance also builds the view model when a repository is already at
 * hand.
 */
package com.quanebex.acg.ui.profile.account;

import com.quanebex.acg.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private ChangeEmailViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static ChangeEmailViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ChangeEmailViewModel_Factory(userRepositoryProvider);
  }

  public static ChangeEmailViewModel newInstance(UserRepository userRepository) {
    return new ChangeEmailViewModel(userRepository);
  }
}
