/*
 * Holds the fully qualified class name that stands for the KeyModule map key, along with a static
 * field typed as ComicReaderViewModel.
 */
package com.quanebex.acg.ui.comic;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ComicReaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings({
      "UnusedVariable",
      "ExpectPresent"
  })
  static ComicReaderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanebex.acg.ui.comic.ComicReaderViewModel";
}
