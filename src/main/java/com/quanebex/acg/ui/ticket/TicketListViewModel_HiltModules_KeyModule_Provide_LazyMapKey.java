/*
 * Holds the fully qualified name of TicketListViewModel as a string for the KeyModule lazy class
 * key, beside a static field typed with that class.
 */
package com.quanebex.acg.ui.ticket;

public final class TicketListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.quanebex.acg.ui.ticket.TicketListViewModel";

  static TicketListViewModel keepFieldType;
}
