/*
 * Holds the string key for the true-valued map entry; the typed field only keeps a reference to
 * PaymentDetailViewModel.
 */
package com.quanebex.acg.ui.profile.payments;

public final class PaymentDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanebex.acg.ui.profile.payments.PaymentDetailViewModel";

  static PaymentDetailViewModel keepFieldType;
}
