/*
 * Lists three novel states, each with a display name, and makes them serializable.
 * Companion.serializer() returns one shared serializer built lazily, while createSerializer()
 * builds a new one on every call. The static fromString forwards to the companion, which finds a
 * state by constant name regardless of case and returns null when nothing matches.
 */
package com.quanebex.acg.core.model.novel;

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
public enum NovelStatus {
   SERIALIZING("\u8fde\u8f7d\u4e2d"),
   COMPLETED("\u5df2\u5b8c\u7ed3"),
   PAUSED("\u5df2\u6682\u505c");

   private final String displayName;
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final NovelStatus.Companion Companion = new NovelStatus.Companion((DefaultConstructorMarker)null);
   private static final Lazy $cachedSerializer$delegate;

   static {
      // the serializer is built lazily on first use
      Function0<KSerializer> initializer = NovelStatus::buildSerializer;
      // In PUBLICATION mode, threads that race may each run buildSerializer, but only the first
      // result is stored and every caller then gets that same instance.
      $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
   }

   private NovelStatus(String displayName) {
      this.displayName = displayName;
   }

   private static final KSerializer buildSerializer() {
      // The serial names are the constant names unchanged, so SERIALIZING is written as
      // "SERIALIZING". The null annotation arrays attach no annotations to any constant or to the
      // class.
      return EnumsKt.createAnnotatedEnumSerializer("com.quanebex.acg.core.model.novel.NovelStatus", values(),
            new String[]{"SERIALIZING", "COMPLETED", "PAUSED"}, new Annotation[][]{null, null, null}, null);
   }

   public static KSerializer createSerializer() {
      // This bypasses the cache and returns a separate instance each time.
      return buildSerializer();
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public static NovelStatus fromString(String value) {
      return Companion.fromString(value);
   }

   public final String getDisplayName() {
      return this.displayName;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private final KSerializer getCachedSerializer() {
         return (KSerializer)NovelStatus.$cachedSerializer$delegate.getValue();
      }

      public final NovelStatus fromString(String value) {
         Iterator iterator = NovelStatus.getEntries().iterator();
         while (iterator.hasNext()) {
            NovelStatus status = (NovelStatus)iterator.next();
            // The match is against name(), not displayName, and ignores case: "completed" and
            // "COMPLETED" both give COMPLETED, but a display name gives null.
            if (StringsKt.equals(status.name(), value, true)) {
               return status;
            }
         }
         return null;
      }

      public final KSerializer<NovelStatus> serializer() {
         return this.getCachedSerializer();
      }

      private Companion() {
      }
   }
}
