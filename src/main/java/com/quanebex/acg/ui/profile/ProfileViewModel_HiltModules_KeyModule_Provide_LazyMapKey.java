/*
 * Stores ProfileViewModel's qualified name as text for the KeyModule lazy map key.
 */
package com.quanebex.acg.ui.profile;

public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanebex.acg.ui.profile.ProfileViewModel";

  static ProfileViewModel keepFieldType;
}
