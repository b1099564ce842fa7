package com.quanebex.acg;

/**
 * A generated class to be used as a key in a {@link dagger.multibindings.LazyClassKey}-annotated map.
 * It holds the binary name of the dependency, {@code com.quanebex.acg.AppViewModel}.
 */
public final class AppViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a typed reference so shrinking does not drop or rename AppViewModel while the key
   * string still names it.
   */
  static AppViewModel keepFieldType;

  /**
   * The binary name of the dependency, {@code com.quanebex.acg.AppViewModel}.
   */
  public static String lazyClassKeyName = "com.quanebex.acg.AppViewModel";
}
