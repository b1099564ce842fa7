/*
 * Holds the key module's map key as a class name string, plus a field typed as that class.
 */
package com.quanebex.acg.ui.anime;

public final class AnimePlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanebex.acg.ui.anime.AnimePlayerViewModel";

  static AnimePlayerViewModel keepFieldType;
}
