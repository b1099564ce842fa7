/*
 * Builds QrScanViewModel objects from an AuthRepository provider. create wraps the provider, and
 * each get call pulls one repository and passes it to newInstance, which calls the constructor. No
 * view model is kept, so every get call returns a new one.
 */
package com.quanebex.acg.ui.scan;

import com.quanebex.acg.data.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QrScanViewModel_Factory implements Factory<QrScanViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  private QrScanViewModel_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QrScanViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static QrScanViewModel_Factory create(Provider<AuthRepository> repositoryProvider) {
    return new QrScanViewModel_Factory(repositoryProvider);
  }

  /**
   * Static route for callers that already hold a repository; it bypasses the provider.
   */
  public static QrScanViewModel newInstance(AuthRepository repository) {
    return new QrScanViewModel(repository);
  }
}
