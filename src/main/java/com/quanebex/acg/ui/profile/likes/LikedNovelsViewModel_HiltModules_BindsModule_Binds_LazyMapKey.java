package com.quanebex.acg.ui.profile.likes;

/**
 * Map key holder that names the key type without initializing it.
 */
public final class LikedNovelsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the field type referenced so shrinking does not drop or rename the class.
   */
  static LikedNovelsViewModel keepFieldType;

  /**
   * Must match the fully qualified class name exactly, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "com.quanebex.acg.ui.profile.likes.LikedNovelsViewModel";
}
