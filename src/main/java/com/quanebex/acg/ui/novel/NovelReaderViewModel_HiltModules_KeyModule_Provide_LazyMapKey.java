package com.quanebex.acg.ui.novel;

/**
 * A generated class to be used as a key in a {@link dagger.multibindings.LazyClassKey}-annotated map.
 * It holds the binary name of the dependency, {@code com.quanebex.acg.ui.novel.NovelReaderViewModel}.
 */
public final class NovelReaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps NovelReaderViewModel referenced so the key string stays valid after shrinking.
   */
  static NovelReaderViewModel keepFieldType;

  /**
   * The binary name of the dependency, {@code com.quanebex.acg.ui.novel.NovelReaderViewModel}.
   */
  public static String lazyClassKeyName = "com.quanebex.acg.ui.novel.NovelReaderViewModel";
}
