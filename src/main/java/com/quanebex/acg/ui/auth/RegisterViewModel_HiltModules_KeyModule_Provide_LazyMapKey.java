/*
 * Holds the fully qualified class name that stands for the KeyModule map key, along with a static
 * field typed as RegisterViewModel.
 */
package com.quanebex.acg.ui.auth;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings({
      "UnusedVariable",
      "ExpectPresent"
  })
  static RegisterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanebex.acg.ui.auth.RegisterViewModel";
}
