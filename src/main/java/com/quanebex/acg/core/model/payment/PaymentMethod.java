/*
 * Lists the two payment methods, each with a display name, and makes them serializable under
 * lowercase serial names. Companion.serializer() returns one shared serializer built lazily, while
 * createSerializer() builds a new one per call. Companion.fromString maps text to a method by
 * constant name regardless of case, or returns null.
 */
package com.quanebex.acg.core.model.payment;

import java.lang.annotation.Annotation;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

@Serializable
public enum PaymentMethod {
   ALIPAY("\u652f\u4ed8\u5b9d"),
   WXPAY("\u5fae\u4fe1\u652f\u4ed8");

   private final String displayName;
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final PaymentMethod.Companion Companion = new PaymentMethod.Companion((DefaultConstructorMarker)null);
   private static final Lazy $cachedSerializer$delegate;

   static {
      // the serializer is built lazily on first use
      Function0<KSerializer> initializer = PaymentMethod::buildSerializer;
      // In PUBLICATION mode, concurrent first calls may each build a serializer, but all callers
      // end up with the first instance that was stored.
      $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
   }

   private PaymentMethod(String displayName) {
      this.displayName = displayName;
   }

   private static final KSerializer buildSerializer() {
      // The serial names are lowercase, so ALIPAY is written as "alipay". The order of the names
      // must follow values() so that each name pairs with its constant.
      return EnumsKt.createAnnotatedEnumSerializer("com.quanebex.acg.core.model.payment.PaymentMethod", values(),
            new String[]{"alipay", "wxpay"}, new Annotation[][]{null, null}, null);
   }

   public static KSerializer createSerializer() {
      // A new serializer is returned on every call and is never the cached one.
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
         return (KSerializer)PaymentMethod.$cachedSerializer$delegate.getValue();
      }

      public final PaymentMethod fromString(String value) {
         Iterator iterator = PaymentMethod.getEntries().iterator();
         while (iterator.hasNext()) {
            PaymentMethod method = (PaymentMethod)iterator.next();
            // Because case is ignored, the serial names resolve too: "wxpay" and "WXPAY" both give
            // WXPAY. Anything else, display names included, gives null.
            if (StringsKt.equals(method.name(), value, true)) {
               return method;
            }
         }
         return null;
      }

      public final KSerializer<PaymentMethod> serializer() {
         return this.getCachedSerializer();
      }

      private Companion() {
      }
   }
}
