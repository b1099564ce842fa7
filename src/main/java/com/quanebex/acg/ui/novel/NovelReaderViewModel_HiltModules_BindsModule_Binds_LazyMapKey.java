package com.quanebex.acg.ui.novel;

/**
 * A generated class to be used as a key in a {@link dagger.multibindings.LazyClassKey}-annotated map.
 * It holds the binary name of the dependency, {@code com.quanebex.acg.ui.novel.NovelReaderViewModel}.
 */
public final class NovelReaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference so shrinking keeps NovelReaderViewModel under the name held in the key string.
   */
  static NovelReaderViewModel keepFieldType;

  /**
   * The binary name of the dependency, {@code com.quanebex.acg.ui.novel.NovelReaderViewModel}.
   */
  public static String lazyClassKeyName = "com.quanebex.acg.ui.novel.NovelReaderViewModel";
}
