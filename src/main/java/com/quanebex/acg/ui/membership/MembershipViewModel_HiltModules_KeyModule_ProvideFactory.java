/*
 * Wraps the true value from MembershipViewModel_HiltModules.KeyModule.provide in a stateless
 * Dagger factory, and get boxes it to Boolean.
 */
package com.quanebex.acg.ui.membership;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MembershipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MembershipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MembershipViewModel_HiltModules.KeyModule.provide();
  }

  // create always returns this one INSTANCE, which the JVM builds once on the first access to the
  // holder, even under concurrent calls.
  private static final class InstanceHolder {
    static final MembershipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembershipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
