/*
 * Holds ChangeEmailViewModel's qualified class name as text, used as the KeyModule lazy map key.
 */
package com.quanebex.acg.ui.profile.account;

public final class ChangeEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanebex.acg.ui.profile.account.ChangeEmailViewModel";

  static ChangeEmailViewModel keepFieldType;
}
