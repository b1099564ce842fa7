/*
 * Holds the fully qualified class name that stands for the KeyModule map key, along with a static
 * field typed as ForgotPasswordViewModel.
 */
package com.quanebex.acg.ui.auth;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ForgotPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings({
      "UnusedVariable",
      "ExpectPresent"
  })
  static ForgotPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanebex.acg.ui.auth.ForgotPasswordViewModel";
}
