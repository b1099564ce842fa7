/*
 * Builds PaymentWaitingViewModel for Dagger: the factory keeps one Provider per constructor
 * dependency, and each get() pulls a value from all three and hands them to newInstance, which
 * calls the constructor. create() wraps the providers, and newInstance serves callers that already
 * hold the dependencies.
 */
package com.quanebex.acg.ui.payment;

import com.quanebex.acg.data.analytics.AnalyticsHelper;
import com.quanebex.acg.data.repository.PaymentRepository;
import com.quanebex.acg.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentWaitingViewModel_Factory implements Factory<PaymentWaitingViewModel> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private PaymentWaitingViewModel_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PaymentWaitingViewModel get() {
    // Providers are read in constructor order on every call. Whether the view model receives
    // shared or fresh repositories therefore depends on how each binding is scoped in the graph.
    return newInstance(paymentRepositoryProvider.get(), userRepositoryProvider.get(), analyticsProvider.get());
  }

  public static PaymentWaitingViewModel_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    return new PaymentWaitingViewModel_Factory(paymentRepositoryProvider, userRepositoryProvider, analyticsProvider);
  }

  public static PaymentWaitingViewModel newInstance(PaymentRepository paymentRepository,
      UserRepository userRepository, AnalyticsHelper analytics) {
    return new PaymentWaitingViewModel(paymentRepository, userRepository, analytics);
  }
}
