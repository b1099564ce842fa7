/*
 * Lists five payment states with display names and makes them serializable under lowercase serial
 * names through a lazily built shared serializer. Unlike the other lookups, Companion.fromString
 * never returns null: any text that matches no constant name becomes PENDING.
 */
package com.quanebex.acg.core.model.payment;

import java.lang.annotation.Annotation;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

@Serializable
public enum PaymentStatus {
   PENDING("\u5f85\u652f\u4ed8"),
   COMPLETED("\u5df2\u5b8c\u6210"),
   FAILED("\u652f\u4ed8\u5931\u8d25"),
   CANCELLED("\u5df2\u53d6\u6d88"),
   REFUNDED("\u5df2\u9000\u6b3e");

   private final String displayName;
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final PaymentStatus.Companion Companion = new PaymentStatus.Companion((DefaultConstructorMarker)null);
   private static final Lazy $cachedSerializer$delegate;

   static {
      // the serializer is built lazily on first use
      Function0<KSerializer> initializer = PaymentStatus::buildSerializer;
      // PUBLICATION mode may run the builder more than once under contention, but only one result
      // is kept and returned to every caller.
      $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
   }

   private PaymentStatus(String displayName) {
      this.displayName = displayName;
   }

   private static final KSerializer buildSerializer() {
      // The serial names are listed in the same order as the constants, so CANCELLED pairs with
      // "cancelled". Reordering either list would pair names with the wrong states.
      return EnumsKt.createAnnotatedEnumSerializer("com.quanebex.acg.core.model.payment.PaymentStatus", values(),
            new String[]{"pending", "completed", "failed", "cancelled", "refunded"},
            new Annotation[][]{null, null, null, null, null}, null);
   }

   public static KSerializer createSerializer() {
      // Builds a new serializer per call instead of using the cached one.
      return buildSerializer();
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final String getDisplayName() {
      return this.displayName;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private final KSerializer getCachedSerializer() {
         return (KSerializer)PaymentStatus.$cachedSerializer$delegate.getValue();
      }

      public final PaymentStatus fromString(String value) {
         Iterator iterator = PaymentStatus.getEntries().iterator();
         PaymentStatus found = null;
         while (iterator.hasNext()) {
            PaymentStatus status = (PaymentStatus)iterator.next();
            if (StringsKt.equals(status.name(), value, true)) {
               found = status;
               // Stops at the first match. Constant names differ even when case is ignored, so
               // there is at most one match.
               break;
            }
         }

         // Anything that matches nothing falls back to PENDING: "refunded" gives REFUNDED, but
         // "refund" or "" gives PENDING. Callers cannot tell a real PENDING from an unknown value.
         return found == null ? PaymentStatus.PENDING : found;
      }

      public final KSerializer<PaymentStatus> serializer() {
         return this.getCachedSerializer();
      }

      private Companion() {
      }
   }
}
