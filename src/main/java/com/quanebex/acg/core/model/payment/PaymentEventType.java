package com.quanebex.acg.core.model.payment;

import java.util.Iterator;

import unnamed.DefaultArgsMarker;
import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;
import unnamed.ObjectEquality;

/**
 * Maps wire event names to types; the enum names differ from the event names, so lookups must go
 * through the event name.
 */
public enum PaymentEventType {
   CONNECTED("connected"),
   HEARTBEAT("heartbeat"),
   SUCCESS("payment_success"),
   PROCESSING("payment_processing"),
   TIMEOUT("payment_timeout"),
   FAILED("payment_failed");

   private final String eventName;
   private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());
   public static final PaymentEventType.Companion Companion = new PaymentEventType.Companion((DefaultArgsMarker)null);

   private PaymentEventType(String eventName) {
      this.eventName = eventName;
   }

   public final String getEventName() {
      return this.eventName;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public static final class Companion {
      public Companion(DefaultArgsMarker marker) {
         this();
      }

      /**
       * Exact, case-sensitive match on the event name, not the constant name; returns null for an
       * unknown or null name.
       */
      public final PaymentEventType fromEventName(String eventName) {
         Iterator iterator = PaymentEventType.getEntries().iterator();
         while (iterator.hasNext()) {
            PaymentEventType type = (PaymentEventType)iterator.next();
            if (ObjectEquality.areEqual(type.getEventName(), eventName)) {
               return type;
            }
         }
         return null;
      }

      private Companion() {
      }
   }
}
