/*
 * Lists two VIP membership levels with display names and makes them serializable through a shared
 * serializer built on first use. Companion.fromString maps text to a level by constant name
 * regardless of case, or returns null.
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
public enum VipType {
   VIP("VIP\u4f1a\u5458"),
   SVIP("\u8d85\u7ea7VIP");

   private final String displayName;
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final VipType.Companion Companion = new VipType.Companion((DefaultConstructorMarker)null);
   private static final Lazy $cachedSerializer$delegate;

   static {
      // the serializer is built lazily on first use
      Function0<KSerializer> initializer = VipType::buildSerializer;
      // Under PUBLICATION mode, concurrent first calls may build more than one serializer, but
      // they all receive the one that is stored.
      $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
   }

   private VipType(String displayName) {
      this.displayName = displayName;
   }

   private static final KSerializer buildSerializer() {
      // The serial names are the lowercase constant names, so SVIP is written as "svip". No
      // annotations are attached to the constants or the class.
      return EnumsKt.createAnnotatedEnumSerializer("com.quanebex.acg.core.model.payment.VipType", values(),
            new String[]{"vip", "svip"}, new Annotation[][]{null, null}, null);
   }

   public static KSerializer createSerializer() {
      // This never touches the cache and gives a new instance every call.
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
         return (KSerializer)VipType.$cachedSerializer$delegate.getValue();
      }

      public final VipType fromString(String value) {
         Iterator iterator = VipType.getEntries().iterator();
         while (iterator.hasNext()) {
            VipType type = (VipType)iterator.next();
            // The whole name must match, ignoring case: "svip" gives SVIP and "Vip" gives VIP,
            // while "super" or a display name gives null.
            if (StringsKt.equals(type.name(), value, true)) {
               return type;
            }
         }
         return null;
      }

      public final KSerializer<VipType> serializer() {
         return this.getCachedSerializer();
      }

      private Companion() {
      }
   }
}
