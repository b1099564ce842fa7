/*
 * Holds SettingsViewModel's qualified class name as a string for BindsModule's lazy class key,
 * plus an unused field of that type.
 */
package com.quanebex.acg.ui.profile.settings;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanebex.acg.ui.profile.settings.SettingsViewModel";
}
