package com.quanebex.acg.core.model.payment;

import java.lang.annotation.Annotation;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import unnamed.DefaultArgsMarker;
import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;
import unnamed.Lazies;
import unnamed.LazyValue;
import unnamed.PublicationKind;
import unnamed.SerializerInitializer;
import unnamed.TextComparison;

/**
 * Serialized as the lowercase names listed in buildSerializer, not the constant names, so both
 * must be kept in step.
 */
@Serializable
public enum PaymentMethod {
   ALIPAY("\u652f\u4ed8\u5b9d"),
   WXPAY("\u5fae\u4fe1\u652f\u4ed8");

   private final String displayName;
   private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());
   public static final PaymentMethod.Companion Companion = new PaymentMethod.Companion((DefaultArgsMarker)null);
   private static final LazyValue $cachedSerializer$delegate;

   static {
      // the serializer is built lazily on first use
      SerializerInitializer initializer = new SerializerInitializer(7);
      $cachedSerializer$delegate = Lazies.lazy(PublicationKind.PUBLICATION, initializer);
   }

   private PaymentMethod(String displayName) {
      this.displayName = displayName;
   }

   private static final KSerializer buildSerializer() {
      // Each serial name lines up by position with values(); reordering constants without
      // reordering this array swaps their wire values.
      return EnumsKt.createAnnotatedEnumSerializer("com.quanebex.acg.core.model.payment.PaymentMethod", values(),
            new String[]{"alipay", "wxpay"}, new Annotation[][]{null, null}, null);
   }

   public static KSerializer createSerializer() {
      return buildSerializer();
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final String getDisplayName() {
      return this.displayName;
   }

   public static final class Companion {
      public Companion(DefaultArgsMarker marker) {
         this();
      }

      private final KSerializer getCachedSerializer() {
         return (KSerializer)PaymentMethod.$cachedSerializer$delegate.getValue();
      }

      /**
       * Matches the constant name ignoring case, so "alipay" and "ALIPAY" both resolve; returns
       * null when nothing matches.
       */
      public final PaymentMethod fromString(String value) {
         Iterator iterator = PaymentMethod.getEntries().iterator();
         while (iterator.hasNext()) {
            PaymentMethod method = (PaymentMethod)iterator.next();
            if (TextComparison.equals(method.name(), value, true)) {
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
