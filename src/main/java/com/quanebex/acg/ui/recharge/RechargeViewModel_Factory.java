/*
 * Builds RechargeViewModel objects from three providers. create stores the payment, user and
 * analytics providers. Each get call pulls one value from each provider and hands the three to
 * newInstance, which calls the constructor directly. Nothing is cached here, so every get call
 * yields a new view model.
 */
package com.quanebex.acg.ui.recharge;

import com.quanebex.acg.data.analytics.AnalyticsHelper;
import com.quanebex.acg.data.repository.PaymentRepository;
import com.quanebex.acg.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RechargeViewModel_Factory implements Factory<RechargeViewModel> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private RechargeViewModel_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RechargeViewModel get() {
    // Every call asks all three providers again, so whether the repositories are shared or fresh
    // depends on the providers and not on this class.
    return newInstance(paymentRepositoryProvider.get(), userRepositoryProvider.get(), analyticsProvider.get());
  }

  public static RechargeViewModel_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    return new RechargeViewModel_Factory(paymentRepositoryProvider, userRepositoryProvider, analyticsProvider);
  }

  /**
   * Static route for callers that already hold the three dependencies; it skips the providers
   * entirely.
   */
  public static RechargeViewModel newInstance(PaymentRepository paymentRepository,
      UserRepository userRepository, AnalyticsHelper analytics) {
    return new RechargeViewModel(paymentRepository, userRepository, analytics);
  }
}
