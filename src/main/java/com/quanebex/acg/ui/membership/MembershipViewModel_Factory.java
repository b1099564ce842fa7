/*
 * Builds MembershipViewModel instances for Dagger from five dependency providers: the auth, user,
 * config and payment repositories plus analytics. create stores the providers, and each get
 * resolves them and hands the results to newInstance, which calls the constructor, so every get
 * produces a new view model.
 */
package com.quanebex.acg.ui.membership;

import com.quanebex.acg.data.analytics.AnalyticsHelper;
import com.quanebex.acg.data.repository.AuthRepository;
import com.quanebex.acg.data.repository.ConfigRepository;
import com.quanebex.acg.data.repository.PaymentRepository;
import com.quanebex.acg.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MembershipViewModel_Factory implements Factory<MembershipViewModel> {
  // All five providers are kept unresolved so that each get asks them again, and none of them is
  // read in the constructor.
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  // Private, so instances come only from create, which takes the providers in the same order that
  // newInstance takes their values.
  private MembershipViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MembershipViewModel get() {
    // Arguments are resolved left to right, auth first and analytics last, and a provider that
    // throws stops the build before the constructor runs.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get(), paymentRepositoryProvider.get(), analyticsProvider.get());
  }

  public static MembershipViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    return new MembershipViewModel_Factory(authRepositoryProvider, userRepositoryProvider, configRepositoryProvider, paymentRepositoryProvider, analyticsProvider);
  }

  // Lets code that already holds the five dependencies build the view model directly, without
  // going through providers.
  public static MembershipViewModel newInstance(AuthRepository authRepository,
      UserRepository userRepository, ConfigRepository configRepository,
      PaymentRepository paymentRepository, AnalyticsHelper analytics) {
    return new MembershipViewModel(authRepository, userRepository, configRepository, paymentRepository, analytics);
  }
}
