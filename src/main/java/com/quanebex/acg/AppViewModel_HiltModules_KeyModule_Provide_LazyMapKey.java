package com.quanebex.acg;

/**
 * A generated class to be used as a key in a {@link dagger.multibindings.LazyClassKey}-annotated map.
 * It holds the binary name of the dependency, {@code com.quanebex.acg.AppViewModel}.
 */
public final class AppViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps AppViewModel referenced so the key string below stays valid after shrinking.
   */
  static AppViewModel keepFieldType;

  /**
   * The binary name of the dependency, {@code com.quanebex.acg.AppViewModel}.
   */
  public static String lazyClassKeyName = "com.quanebex.acg.AppViewModel";
}
