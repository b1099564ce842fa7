/*
 * Holds the fully qualified name of QrScanViewModel as a string for the KeyModule lazy class key,
 * with a static field of that type.
 */
package com.quanebex.acg.ui.scan;

public final class QrScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.quanebex.acg.ui.scan.QrScanViewModel";

  static QrScanViewModel keepFieldType;
}
