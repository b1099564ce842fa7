/*
 * Records FavoriteGamesViewModel's fully qualified name as a string, matching the BindsModule lazy
 * class key in this package.
 */
package com.quanebex.acg.ui.profile.favorites;

public final class FavoriteGamesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "com.quanebex.acg.ui.profile.favorites.FavoriteGamesViewModel";

  @SuppressWarnings("unused")
  static FavoriteGamesViewModel keepFieldType;
}
