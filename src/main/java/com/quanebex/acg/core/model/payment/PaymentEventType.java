/*
 * Names six payment event kinds, each tied to the event name it carries, and maps an incoming
 * event name back to its constant. This type has no serializer, so lookups go through
 * Companion.fromEventName.
 */
package com.quanebex.acg.core.model.payment;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum PaymentEventType {
   CONNECTED("connected"),
   HEARTBEAT("heartbeat"),
   SUCCESS("payment_success"),
   PROCESSING("payment_processing"),
   TIMEOUT("payment_timeout"),
   FAILED("payment_failed");

   private final String eventName;
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final PaymentEventType.Companion Companion = new PaymentEventType.Companion((DefaultConstructorMarker)null);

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
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The match is an exact, case-sensitive match on eventName, not on the constant name.
       * "payment_success" gives SUCCESS, while "SUCCESS", "Payment_Success" or any unknown name
       * gives null.
       */
      public final PaymentEventType fromEventName(String eventName) {
         Iterator iterator = PaymentEventType.getEntries().iterator();
         while (iterator.hasNext()) {
            PaymentEventType type = (PaymentEventType)iterator.next();
            if (Intrinsics.areEqual(type.getEventName(), eventName)) {
               return type;
            }
         }
         return null;
      }

      private Companion() {
      }
   }
}
