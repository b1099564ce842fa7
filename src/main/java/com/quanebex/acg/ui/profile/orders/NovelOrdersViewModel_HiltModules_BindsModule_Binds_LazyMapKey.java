/*
 * Holds the fully qualified class name Dagger uses as this binding's lazy map key.
 */
package com.quanebex.acg.ui.profile.orders;

public final class NovelOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanebex.acg.ui.profile.orders.NovelOrdersViewModel";
  static NovelOrdersViewModel keepFieldType;
}
