/*
 * Records DownloadViewModel's fully qualified name as a string, matching the KeyModule lazy class
 * key.
 */
package com.quanebex.acg.ui.profile.downloads;

public final class DownloadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "com.quanebex.acg.ui.profile.downloads.DownloadViewModel";

  @SuppressWarnings("unused")
  static DownloadViewModel keepFieldType;
}
