/*
 * Holds the fully qualified name of SearchViewModel as a string for the KeyModule lazy class key,
 * with a static field of that type.
 */
package com.quanebex.acg.ui.search;

public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.quanebex.acg.ui.search.SearchViewModel";

  static SearchViewModel keepFieldType;
}
