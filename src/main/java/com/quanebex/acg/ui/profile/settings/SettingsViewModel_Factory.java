/*
 * Builds SettingsViewModel instances for Dagger from five dependencies: the auth and user
 * repositories and the theme, download and app-lock preferences. create() stores one provider for
 * each dependency. get() draws a value from each provider and hands the five values to
 * newInstance(), which calls the constructor. Providers, parameters and constructor arguments all
 * follow the same fixed order, so changing the constructor means keeping every list in step.
 */
package com.quanebex.acg.ui.profile.settings;

import com.quanebex.acg.data.preference.AppLockPreference;
import com.quanebex.acg.data.preference.DownloadPreference;
import com.quanebex.acg.data.preference.ThemePreference;
import com.quanebex.acg.data.repository.AuthRepository;
import com.quanebex.acg.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  // Providers are kept instead of values, so each get() resolves every dependency through its
  // binding again.
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThemePreference> themePreferenceProvider;

  private final Provider<DownloadPreference> downloadPreferenceProvider;

  private final Provider<AppLockPreference> appLockPreferenceProvider;

  private SettingsViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThemePreference> themePreferenceProvider,
      Provider<DownloadPreference> downloadPreferenceProvider,
      Provider<AppLockPreference> appLockPreferenceProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.themePreferenceProvider = themePreferenceProvider;
    this.downloadPreferenceProvider = downloadPreferenceProvider;
    this.appLockPreferenceProvider = appLockPreferenceProvider;
  }

  @Override
  public SettingsViewModel get() {
    // All five providers are read on every call, in argument order. If any of them throws, the
    // exception propagates and no view model is built.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), themePreferenceProvider.get(), downloadPreferenceProvider.get(), appLockPreferenceProvider.get());
  }

  // Stores the providers as given, without calling them. Nothing is resolved until get() runs.
  public static SettingsViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThemePreference> themePreferenceProvider,
      Provider<DownloadPreference> downloadPreferenceProvider,
      Provider<AppLockPreference> appLockPreferenceProvider) {
    return new SettingsViewModel_Factory(authRepositoryProvider, userRepositoryProvider, themePreferenceProvider, downloadPreferenceProvider, appLockPreferenceProvider);
  }

  // Builds the view model directly from values that are already resolved, without going through
  // any provider.
  public static SettingsViewModel newInstance(AuthRepository authRepository,
      UserRepository userRepository, ThemePreference themePreference,
      DownloadPreference downloadPreference, AppLockPreference appLockPreference) {
    return new SettingsViewModel(authRepository, userRepository, themePreference, downloadPreference, appLockPreference);
  }
}
