/*
 * Holds the fully qualified class name Dagger uses as this binding's lazy map key.
 */
package com.quanebex.acg.ui.profile.orders;

public final class GameOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanebex.acg.ui.profile.orders.GameOrdersViewModel";
  static GameOrdersViewModel keepFieldType;
}
