/*
 * Holds the string key for the true-valued map entry; the typed field only keeps a reference to
 * PaymentAppealListViewModel.
 */
package com.quanebex.acg.ui.profile.payments.appeal;

public final class PaymentAppealListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanebex.acg.ui.profile.payments.appeal.PaymentAppealListViewModel";

  static PaymentAppealListViewModel keepFieldType;
}
