package com.quanebex.acg.ui.help;

/**
 * A generated class to be used as a key in a {@link dagger.multibindings.LazyClassKey}-annotated map.
 * It holds the binary name of the dependency, {@code com.quanebex.acg.ui.help.HelpViewModel}.
 */
public final class HelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps HelpViewModel referenced so the key string below stays valid after shrinking.
   */
  static HelpViewModel keepFieldType;

  /**
   * The binary name of the dependency, {@code com.quanebex.acg.ui.help.HelpViewModel}.
   */
  public static String lazyClassKeyName = "com.quanebex.acg.ui.help.HelpViewModel";
}
