/*
 * Lists five purposes a payment can serve, each with a display name, and makes them serializable
 * through a lazily built shared serializer. The serial names are the constant names in lowercase.
 * Companion.fromString maps text back to a purpose regardless of case and returns null when
 * nothing matches.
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
public enum PaymentType {
   RECHARGE("\u4f59\u989d\u5145\u503c"),
   VIP("VIP\u5f00\u901a"),
   VIP_RENEWAL("VIP\u7eed\u8d39"),
   VIP_UPGRADE("VIP\u5347\u7ea7"),
   PURCHASE("\u5185\u5bb9\u8d2d\u4e70");

   private final String displayName;
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final PaymentType.Companion Companion = new PaymentType.Companion((DefaultConstructorMarker)null);
   private static final Lazy $cachedSerializer$delegate;

   static {
      // the serializer is built lazily on first use
      Function0<KSerializer> initializer = PaymentType::buildSerializer;
      // PUBLICATION mode keeps the first serializer built even if several threads race to build
      // one.
      $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
   }

   private PaymentType(String displayName) {
      this.displayName = displayName;
   }

   private static final KSerializer buildSerializer() {
      // The serial names keep the underscores of the constant names, so VIP_RENEWAL is written as
      // "vip_renewal". They must stay in the same order as values().
      return EnumsKt.createAnnotatedEnumSerializer("com.quanebex.acg.core.model.payment.PaymentType", values(),
            new String[]{"recharge", "vip", "vip_renewal", "vip_upgrade", "purchase"},
            new Annotation[][]{null, null, null, null, null}, null);
   }

   public static KSerializer createSerializer() {
      // Returns a separately built serializer each call.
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
         return (KSerializer)PaymentType.$cachedSerializer$delegate.getValue();
      }

      public final PaymentType fromString(String value) {
         Iterator iterator = PaymentType.getEntries().iterator();
         while (iterator.hasNext()) {
            PaymentType type = (PaymentType)iterator.next();
            // The match ignores case against name(): "vip_upgrade" gives VIP_UPGRADE, while
            // "vip-upgrade" or "vipupgrade" gives null because the underscore must be present.
            if (StringsKt.equals(type.name(), value, true)) {
               return type;
            }
         }
         return null;
      }

      public final KSerializer<PaymentType> serializer() {
         return this.getCachedSerializer();
      }

      private Companion() {
      }
   }
}
