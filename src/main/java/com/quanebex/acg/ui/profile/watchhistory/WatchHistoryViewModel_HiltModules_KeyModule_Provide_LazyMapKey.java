/*
 * Holds WatchHistoryViewModel's qualified class name as a string for KeyModule's lazy class key,
 * along with an unused field of that type.
 */
package com.quanebex.acg.ui.profile.watchhistory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static WatchHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanebex.acg.ui.profile.watchhistory.WatchHistoryViewModel";
}
