/*
 * Holds the fully qualified class name that stands for the BindsModule map key, along with a
 * static field typed as ComicListViewModel.
 */
package com.quanebex.acg.ui.comic;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ComicListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings({
      "UnusedVariable",
      "ExpectPresent"
  })
  static ComicListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanebex.acg.ui.comic.ComicListViewModel";
}
