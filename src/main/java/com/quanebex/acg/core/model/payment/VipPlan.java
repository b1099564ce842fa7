/*
 * Lists three VIP plans, each with a display name and a length in months, and makes them
 * serializable through a lazily built shared serializer. Companion.fromString finds a plan by
 * constant name regardless of case and returns null when nothing matches.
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
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

@Serializable
public enum VipPlan {
   MONTHLY("\u6708\u5ea6", 1),
   QUARTERLY("\u5b63\u5ea6", 3),
   YEARLY("\u5e74\u5ea6", 12);

   private final String displayName;
   /**
    * The plan length in whole months: 1 for MONTHLY, 3 for QUARTERLY and 12 for YEARLY. For
    * example, two QUARTERLY periods span 6 months.
    */
   private final int months;
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final VipPlan.Companion Companion = new VipPlan.Companion((DefaultConstructorMarker)null);
   private static final Lazy $cachedSerializer$delegate;

   static {
      // the serializer is built lazily on first use
      Function0<KSerializer> initializer = VipPlan::buildSerializer;
      // PUBLICATION mode may build the serializer twice under a race, but only the first stored
      // instance is handed out.
      $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
   }

   private VipPlan(String displayName, int months) {
      this.displayName = displayName;
      this.months = months;
   }

   private static final KSerializer buildSerializer() {
      // The serial names are the lowercase constant names, in declaration order: "monthly",
      // "quarterly", "yearly".
      return EnumsKt.createAnnotatedEnumSerializer("com.quanebex.acg.core.model.payment.VipPlan", values(),
            new String[]{"monthly", "quarterly", "yearly"}, new Annotation[][]{null, null, null}, null);
   }

   public static KSerializer createSerializer() {
      // Builds a new serializer each call rather than returning the cached one.
      return buildSerializer();
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final String getDisplayName() {
      return this.displayName;
   }

   public final int getMonths() {
      return this.months;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private final KSerializer getCachedSerializer() {
         return (KSerializer)VipPlan.$cachedSerializer$delegate.getValue();
      }

      public final VipPlan fromString(String value) {
         Iterator iterator = VipPlan.getEntries().iterator();
         while (iterator.hasNext()) {
            VipPlan plan = (VipPlan)iterator.next();
            // Case is ignored, so "Yearly" gives YEARLY. A number of months such as "12" is not
            // matched and gives null.
            if (StringsKt.equals(plan.name(), value, true)) {
               return plan;
            }
         }
         return null;
      }

      public final KSerializer<VipPlan> serializer() {
         return this.getCachedSerializer();
      }

      private Companion() {
      }
   }
}
