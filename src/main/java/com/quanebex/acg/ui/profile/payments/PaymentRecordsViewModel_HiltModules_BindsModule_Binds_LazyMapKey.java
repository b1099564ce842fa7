/*
 * Holds the string key for the ViewModel map entry; the typed field only keeps a reference to
 * PaymentRecordsViewModel.
 */
package com.quanebex.acg.ui.profile.payments;

public final class PaymentRecordsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanebex.acg.ui.profile.payments.PaymentRecordsViewModel";

  static PaymentRecordsViewModel keepFieldType;
}
