package com.quanebex.acg.ui.membership;

/**
 * A generated class to be used as a key in a {@link dagger.multibindings.LazyClassKey}-annotated map.
 * It holds the binary name of the dependency, {@code com.quanebex.acg.ui.membership.MembershipViewModel}.
 */
public final class MembershipViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference that stops shrinking from removing or renaming MembershipViewModel while the
   * key string names it.
   */
  static MembershipViewModel keepFieldType;

  /**
   * The binary name of the dependency, {@code com.quanebex.acg.ui.membership.MembershipViewModel}.
   */
  public static String lazyClassKeyName = "com.quanebex.acg.ui.membership.MembershipViewModel";
}
