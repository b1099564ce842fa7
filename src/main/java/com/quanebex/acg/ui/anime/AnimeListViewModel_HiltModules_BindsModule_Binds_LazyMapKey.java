/*
 * Holds the binding's map key as a class name string, with a field of that class type.
 */
package com.quanebex.acg.ui.anime;

public final class AnimeListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanebex.acg.ui.anime.AnimeListViewModel";

  static AnimeListViewModel keepFieldType;
}
