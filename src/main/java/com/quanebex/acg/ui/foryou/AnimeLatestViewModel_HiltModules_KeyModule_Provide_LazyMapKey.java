/*
 * Holds, as a string, the class name for the lazy key of the KeyModule binding.
 */
package com.quanebex.acg.ui.foryou;

public final class AnimeLatestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanebex.acg.ui.foryou.AnimeLatestViewModel";

  static AnimeLatestViewModel keepFieldType;
}
