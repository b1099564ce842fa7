package com.quanebex.acg.ui.help;

/**
 * A generated class to be used as a key in a {@link dagger.multibindings.LazyClassKey}-annotated map.
 * It holds the binary name of the dependency, {@code com.quanebex.acg.ui.help.HelpViewModel}.
 */
public final class HelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a typed reference so shrinking does not drop or rename HelpViewModel while the key
   * string still names it.
   */
  static HelpViewModel keepFieldType;

  /**
   * The binary name of the dependency, {@code com.quanebex.acg.ui.help.HelpViewModel}.
   */
  public static String lazyClassKeyName = "com.quanebex.acg.ui.help.HelpViewModel";
}
