package com.quanebex.acg.ui.foryou;

public final class NovelHotViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Referenced so the class named by lazyClassKeyName is kept.
  static NovelHotViewModel keepFieldType;

  /**
   * Must equal the binary name of the view model class, or the lazy key will not resolve to it.
   */
  public static String lazyClassKeyName = "com.quanebex.acg.ui.foryou.NovelHotViewModel";
}
