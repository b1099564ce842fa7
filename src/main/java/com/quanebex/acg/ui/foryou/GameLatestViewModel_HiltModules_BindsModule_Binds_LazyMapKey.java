package com.quanebex.acg.ui.foryou;

public final class GameLatestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Referenced so the class named by lazyClassKeyName is kept.
  static GameLatestViewModel keepFieldType;

  /**
   * The string must match the binary name of the key class; the map is keyed by this name rather
   * than the Class object, so renaming the class without updating it breaks lookup.
   */
  public static String lazyClassKeyName = "com.quanebex.acg.ui.foryou.GameLatestViewModel";
}
