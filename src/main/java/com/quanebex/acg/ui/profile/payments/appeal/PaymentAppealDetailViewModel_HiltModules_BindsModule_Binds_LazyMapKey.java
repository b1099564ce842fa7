/*
 * Holds the string key for the ViewModel map entry; the typed field only keeps a reference to
 * PaymentAppealDetailViewModel.
 */
package com.quanebex.acg.ui.profile.payments.appeal;

public final class PaymentAppealDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanebex.acg.ui.profile.payments.appeal.PaymentAppealDetailViewModel";

  static PaymentAppealDetailViewModel keepFieldType;
}
