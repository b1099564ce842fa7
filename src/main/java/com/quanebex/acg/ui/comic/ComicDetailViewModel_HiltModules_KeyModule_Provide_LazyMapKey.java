/*
 * Holds the fully qualified class name that stands for the KeyModule map key, along with a static
 * field typed as ComicDetailViewModel.
 */
package com.quanebex.acg.ui.comic;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ComicDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings({
      "UnusedVariable",
      "ExpectPresent"
  })
  static ComicDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanebex.acg.ui.comic.ComicDetailViewModel";
}
