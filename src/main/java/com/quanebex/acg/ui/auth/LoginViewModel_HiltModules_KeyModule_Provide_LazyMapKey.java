/*
 * Holds the fully qualified class name that stands for the KeyModule map key, plus a static field
 * typed as LoginViewModel.
 */
package com.quanebex.acg.ui.auth;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings({
      "UnusedVariable",
      "ExpectPresent"
  })
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanebex.acg.ui.auth.LoginViewModel";
}
