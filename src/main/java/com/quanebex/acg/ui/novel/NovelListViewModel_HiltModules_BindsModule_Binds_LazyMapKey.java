package com.quanebex.acg.ui.novel;

/**
 * A generated class to be used as a key in a {@link dagger.multibindings.LazyClassKey}-annotated map.
 * It holds the binary name of the dependency, {@code com.quanebex.acg.ui.novel.NovelListViewModel}.
 */
public final class NovelListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference so shrinking keeps NovelListViewModel under the name in the key string.
   */
  static NovelListViewModel keepFieldType;

  /**
   * The binary name of the dependency, {@code com.quanebex.acg.ui.novel.NovelListViewModel}.
   */
  public static String lazyClassKeyName = "com.quanebex.acg.ui.novel.NovelListViewModel";
}
