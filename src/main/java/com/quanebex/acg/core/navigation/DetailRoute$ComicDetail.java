/*
 * Holds one string, comicId, as a NavigationRoute and converts it to and from any
 * kotlinx.serialization format through the nested $serializer singleton. serialize writes the id
 * as element 0 of a one-element structure. deserialize reads it back, tracks in a bit mask whether
 * it was present, and hands mask and value to the two-argument constructor, which rejects a mask
 * without bit 0. equals, hashCode and toString rely on comicId only.
 */
package com.quanebex.acg.core.navigation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.GeneratedMarker;
import unnamed.IntHashing;
import unnamed.NavigationRoute;
import unnamed.ObjectEquality;
import unnamed.SerialExceptions;

@Serializable
public final class DetailRoute$ComicDetail implements NavigationRoute {
    public static final ComicDetailCompanion Companion = new ComicDetailCompanion();
    public final String comicId;

    // Used by the serializer; bit 0 of the mask tells whether "comicId" was read.
    public DetailRoute$ComicDetail(int i, String comicId) {
        // Worked case: input with comicId gives mask 1, and 1 & 1 == 1 passes. Input without it
        // gives mask 0, so the missing-field exception is thrown before the field is set.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.comicId = comicId;
    }

    /**
     * Creates a route directly from code; no presence check is made.
     */
    public DetailRoute$ComicDetail(String comicId) {
        this.comicId = comicId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof DetailRoute$ComicDetail)) {
            return false;
        }
        DetailRoute$ComicDetail comicDetail = (DetailRoute$ComicDetail) obj;
        return ObjectEquality.areEqual(this.comicId, comicDetail.comicId);
    }

    @Override
    public final int hashCode() {
        // A null comicId throws NullPointerException here; otherwise the hash tracks the single
        // field equals compares.
        return this.comicId.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.comicId;
        return IntHashing.concatenate("ComicDetail(comicId=", str, ")");
    }

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<DetailRoute$ComicDetail> {
        /**
         * Shared serializer created once in the static block; the two-argument constructor reads
         * its descriptor for the missing-field error.
         */
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            $stable = 8;
            // The serial name joins the nested names with dots, not a dollar sign, and the last
            // argument declares one element.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.DetailRoute.ComicDetail", $serializerVar, 1);
            // false makes comicId required; its index, 0, is the one every encode and decode call
            // below uses.
            pluginGeneratedSerialDescriptor.addElement("comicId", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            // One String serializer, aligned with element 0.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final DetailRoute$ComicDetail deserialize(Decoder decoder) {
            String str;
            int i;
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // When the format promises ordered elements with none skipped, element 0 is read
            // directly and the mask is set to 1.
            if (beginStructure.decodeSequentially()) {
                str = beginStructure.decodeStringElement(descriptor2, 0);
                i = 1;
            } else {
                // Otherwise indices are fetched until decodeElementIndex returns -1; if comicId
                // never shows up, str2 stays null and the mask stays 0.
                String str2 = null;
                boolean z = true;
                int i2 = 0;
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == -1) {
                        z = false;
                    } else if (decodeElementIndex != 0) {
                        // Any index other than 0 or -1 goes to SerialExceptions.handleUnknownIndex
                        // and no route is built.
                        SerialExceptions.handleUnknownIndex(decodeElementIndex);
                        return null;
                    } else {
                        str2 = beginStructure.decodeStringElement(descriptor2, 0);
                        // Sets bit 0; a repeated comicId replaces str2 and the mask stays 1.
                        i2 |= 1;
                    }
                }
                str = str2;
                i = i2;
            }
            // The structure is closed before construction, so the missing-field check follows full
            // consumption of the input.
            beginStructure.endStructure(descriptor2);
            return new DetailRoute$ComicDetail(i, str);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, DetailRoute$ComicDetail value) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Writes comicId at element 0, the slot deserialize reads.
            beginStructure.encodeStringElement(descriptor2, 0, value.comicId);
            beginStructure.endStructure(descriptor2);
        }
    }
}
