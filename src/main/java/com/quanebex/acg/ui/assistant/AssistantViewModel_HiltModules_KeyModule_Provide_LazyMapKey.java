/*
 * Holds the fully qualified class name that stands for the KeyModule map key, along with a static
 * field typed as AssistantViewModel.
 */
package com.quanebex.acg.ui.assistant;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AssistantViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings({
      "UnusedVariable",
      "ExpectPresent"
  })
  static AssistantViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanebex.acg.ui.assistant.AssistantViewModel";
}
