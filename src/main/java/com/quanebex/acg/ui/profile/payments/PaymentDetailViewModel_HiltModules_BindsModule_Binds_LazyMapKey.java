/*
 * Holds the string key for the ViewModel map entry; the typed field only keeps a reference to
 * PaymentDetailViewModel.
 */
package com.quanebex.acg.ui.profile.payments;

public final class PaymentDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanebex.acg.ui.profile.payments.PaymentDetailViewModel";

  static PaymentDetailViewModel keepFieldType;
}
