/*
 * Holds, as a string, the class name for the lazy key of the BindsModule binding.
 */
package com.quanebex.acg.ui.foryou;

public final class GameHotViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanebex.acg.ui.foryou.GameHotViewModel";

  static GameHotViewModel keepFieldType;
}
