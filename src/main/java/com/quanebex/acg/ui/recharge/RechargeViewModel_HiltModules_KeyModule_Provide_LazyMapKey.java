/*
 * Holds the fully qualified name of RechargeViewModel as a string for the KeyModule lazy class
 * key, beside a static field typed with that class.
 */
package com.quanebex.acg.ui.recharge;

public final class RechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.quanebex.acg.ui.recharge.RechargeViewModel";

  static RechargeViewModel keepFieldType;
}
