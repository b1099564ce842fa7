/*
 * Keeps the view model's qualified class name as text for the KeyModule lazy map key.
 */
package com.quanebex.acg.ui.payment;

public final class PaymentWaitingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanebex.acg.ui.payment.PaymentWaitingViewModel";

  static PaymentWaitingViewModel keepFieldType;
}
