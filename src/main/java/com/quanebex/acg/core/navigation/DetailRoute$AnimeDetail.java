/*
 * Holds one string, animeId, as a NavigationRoute and converts it to and from any
 * kotlinx.serialization format through the nested $serializer singleton. serialize writes the id
 * as element 0 of a one-element structure. deserialize reads it back, records in a bit mask
 * whether it was seen, and passes mask and value to the two-argument constructor, which rejects a
 * mask lacking bit 0. equals, hashCode and toString use only animeId.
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
public final class DetailRoute$AnimeDetail implements NavigationRoute {
    public static final AnimeDetailCompanion Companion = new AnimeDetailCompanion();
    public final String animeId;

    // Used by the serializer; bit 0 of the mask tells whether "animeId" was read.
    public DetailRoute$AnimeDetail(int i, String animeId) {
        // Worked case: input that carried animeId yields mask 1, and 1 & 1 == 1 passes. Input
        // without it yields mask 0, so the missing-field exception is raised before the field is
        // assigned.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.animeId = animeId;
    }

    /**
     * Builds a route directly from code, with no presence check.
     */
    public DetailRoute$AnimeDetail(String animeId) {
        this.animeId = animeId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof DetailRoute$AnimeDetail)) {
            return false;
        }
        DetailRoute$AnimeDetail animeDetail = (DetailRoute$AnimeDetail) obj;
        return ObjectEquality.areEqual(this.animeId, animeDetail.animeId);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when animeId is null; otherwise the hash follows the one
        // field equals compares.
        return this.animeId.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.animeId;
        return IntHashing.concatenate("AnimeDetail(animeId=", str, ")");
    }

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<DetailRoute$AnimeDetail> {
        /**
         * Shared serializer, created once in the static block; the two-argument constructor reads
         * its descriptor to report a missing field.
         */
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            $stable = 8;
            // The serial name separates the nested names with dots rather than a dollar sign, and
            // the final argument declares one element.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.DetailRoute.AnimeDetail", $serializerVar, 1);
            // false makes animeId required; its position, index 0, is the index every encode and
            // decode call below uses.
            pluginGeneratedSerialDescriptor.addElement("animeId", false);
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
            // One String serializer, lined up with element 0.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final DetailRoute$AnimeDetail deserialize(Decoder decoder) {
            String str;
            int i;
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // When the format promises elements in order with none skipped, element 0 is read
            // directly and the mask is set to 1.
            if (beginStructure.decodeSequentially()) {
                str = beginStructure.decodeStringElement(descriptor2, 0);
                i = 1;
            } else {
                // Otherwise indices are pulled until decodeElementIndex returns -1; if animeId
                // never appears, str2 stays null and the mask stays 0.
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
                        // Sets bit 0; a repeated animeId overwrites str2 and leaves the mask at 1.
                        i2 |= 1;
                    }
                }
                str = str2;
                i = i2;
            }
            // The structure is closed before construction, so the missing-field check runs only
            // after all input is consumed.
            beginStructure.endStructure(descriptor2);
            return new DetailRoute$AnimeDetail(i, str);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, DetailRoute$AnimeDetail value) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Writes animeId at element 0, the slot deserialize reads.
            beginStructure.encodeStringElement(descriptor2, 0, value.animeId);
            beginStructure.endStructure(descriptor2);
        }
    }
}
