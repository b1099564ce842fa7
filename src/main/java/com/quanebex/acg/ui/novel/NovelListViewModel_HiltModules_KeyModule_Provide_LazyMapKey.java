package com.quanebex.acg.ui.novel;

/**
 * A generated class to be used as a key in a {@link dagger.multibindings.LazyClassKey}-annotated map.
 * It holds the binary name of the dependency, {@code com.quanebex.acg.ui.novel.NovelListViewModel}.
 */
public final class NovelListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps NovelListViewModel referenced so the key string resolves after shrinking.
   */
  static NovelListViewModel keepFieldType;

  /**
   * The binary name of the dependency, {@code com.quanebex.acg.ui.novel.NovelListViewModel}.
   */
  public static String lazyClassKeyName = "com.quanebex.acg.ui.novel.NovelListViewModel";
}
