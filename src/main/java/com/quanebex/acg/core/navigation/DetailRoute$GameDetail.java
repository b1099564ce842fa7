/*
 * Holds one string, gameId, as a NavigationRoute and converts it to and from any
 * kotlinx.serialization format through the nested $serializer singleton. serialize writes the id
 * as element 0 of a one-element structure. deserialize reads it back, marks in a bit mask whether
 * it was seen, and passes mask and value to the two-argument constructor, which rejects a mask
 * without bit 0. equals, hashCode and toString use gameId alone.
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
public final class DetailRoute$GameDetail implements NavigationRoute {
    public static final GameDetailCompanion Companion = new GameDetailCompanion();
    public final String gameId;

    // Used by the serializer; bit 0 of the mask tells whether "gameId" was read.
    public DetailRoute$GameDetail(int i, String gameId) {
        // Worked case: input that held gameId gives mask 1, and 1 & 1 == 1 passes. Input lacking
        // it gives mask 0, so the missing-field exception is thrown before the field is stored.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.gameId = gameId;
    }

    /**
     * Builds a route directly from code, with no presence check.
     */
    public DetailRoute$GameDetail(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null too, so equals(null) returns false.
        if (!(obj instanceof DetailRoute$GameDetail)) {
            return false;
        }
        DetailRoute$GameDetail gameDetail = (DetailRoute$GameDetail) obj;
        return ObjectEquality.areEqual(this.gameId, gameDetail.gameId);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when gameId is null; otherwise the hash depends only on the
        // field equals compares.
        return this.gameId.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.gameId;
        return IntHashing.concatenate("GameDetail(gameId=", str, ")");
    }

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<DetailRoute$GameDetail> {
        /**
         * Shared serializer, made once in the static block; the two-argument constructor reads its
         * descriptor to report a missing gameId.
         */
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            $stable = 8;
            // The serial name uses dots between the nested names instead of a dollar sign, and the
            // final argument declares one element.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.DetailRoute.GameDetail", $serializerVar, 1);
            // false makes gameId required; its index, 0, is the one every encode and decode call
            // below uses.
            pluginGeneratedSerialDescriptor.addElement("gameId", false);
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
        public final DetailRoute$GameDetail deserialize(Decoder decoder) {
            String str;
            int i;
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // When the format guarantees ordered elements with none skipped, element 0 is read
            // directly and the mask is set to 1.
            if (beginStructure.decodeSequentially()) {
                str = beginStructure.decodeStringElement(descriptor2, 0);
                i = 1;
            } else {
                // Otherwise indices are pulled until decodeElementIndex returns -1; if gameId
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
                        // Sets bit 0; a repeated gameId overwrites str2 and the mask stays 1.
                        i2 |= 1;
                    }
                }
                str = str2;
                i = i2;
            }
            // The structure is closed first, so the missing-field check in the constructor runs
            // after all input is consumed.
            beginStructure.endStructure(descriptor2);
            return new DetailRoute$GameDetail(i, str);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, DetailRoute$GameDetail value) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Writes gameId at element 0, the slot deserialize reads.
            beginStructure.encodeStringElement(descriptor2, 0, value.gameId);
            beginStructure.endStructure(descriptor2);
        }
    }
}
