package com.quanebex.acg.ui.membership;

/**
 * A generated class to be used as a key in a {@link dagger.multibindings.LazyClassKey}-annotated map.
 * It holds the binary name of the dependency, {@code com.quanebex.acg.ui.membership.MembershipViewModel}.
 */
public final class MembershipViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps MembershipViewModel referenced so this key string still resolves after shrinking.
   */
  static MembershipViewModel keepFieldType;

  /**
   * The binary name of the dependency, {@code com.quanebex.acg.ui.membership.MembershipViewModel}.
   */
  public static String lazyClassKeyName = "com.quanebex.acg.ui.membership.MembershipViewModel";
}
