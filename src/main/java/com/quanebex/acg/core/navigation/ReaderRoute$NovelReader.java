/*
 * Defines an immutable route value that identifies a novel and a chapter number, and supplies a
 * kotlinx.serialization serializer for it. The nested $serializer encodes novelId at element index
 * 0 and chapterNumber at index 1. When decoding, it reads them in order or by index and builds a
 * two-bit presence mask. That mask goes to a constructor that insists on both fields. A separate
 * two-argument constructor lets code build the route directly. Equality and hashing cover both
 * fields.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.ObjectEquality;
import unnamed.ReaderRouteKey;
import unnamed.SerialExceptions;
import unnamed.GeneratedMarker;

@Serializable
public final class ReaderRoute$NovelReader implements ReaderRouteKey {
    public static final NovelReaderCompanion Companion = new NovelReaderCompanion();
    /**
     * Fields are declared in a different order from the serial form. The descriptor makes novelId
     * index 0 and chapterNumber index 1.
     */
    public final int chapterNumber;
    public final String novelId;

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<ReaderRoute$NovelReader> {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            // The descriptor is created once in this static initializer. Adding novelId before
            // chapterNumber fixes their indices, and false marks both as required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.ReaderRoute.NovelReader", $serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("novelId", false);
            pluginGeneratedSerialDescriptor.addElement("chapterNumber", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            // The array order must match element indices: a string serializer for novelId, then an
            // int serializer for chapterNumber.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final ReaderRoute$NovelReader deserialize(Decoder decoder) {
            String id;
            int seen;
            int number;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // A sequential decoder guarantees both elements arrive in order, so they are read
            // directly and the mask is set to 3 without tracking.
            if (beginStructure.decodeSequentially()) {
                id = beginStructure.decodeStringElement(serialDescriptor, 0);
                number = beginStructure.decodeIntElement(serialDescriptor, 1);
                seen = 3;
            } else {
                String decodedId = null;
                boolean reading = true;
                int decodedNumber = 0;
                // Bit 0 marks novelId and bit 1 marks chapterNumber as each is decoded in whatever
                // order the input gives.
                int decodedMask = 0;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    // -1 is returned once no elements remain, and it ends the loop.
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex != 0) {
                            if (decodeElementIndex != 1) {
                                // An index outside 0 and 1 goes to SerialExceptions.unknownIndex.
                                SerialExceptions.unknownIndex(decodeElementIndex);
                                return null;
                            }
                            decodedNumber = beginStructure.decodeIntElement(serialDescriptor, 1);
                            decodedMask |= 2;
                        } else {
                            decodedId = beginStructure.decodeStringElement(serialDescriptor, 0);
                            decodedMask |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
                // With only novelId in the input the mask is 1, and the constructor reports
                // chapterNumber as missing.
                id = decodedId;
                seen = decodedMask;
                number = decodedNumber;
            }
            beginStructure.endStructure(serialDescriptor);
            // The order is mask, number, id, which is the order of the mask-taking constructor's
            // parameters.
            return new ReaderRoute$NovelReader(seen, number, id);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, ReaderRoute$NovelReader reader) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // Both elements are always encoded, novelId first, since neither has a default.
            beginStructure.encodeStringElement(serialDescriptor, 0, reader.novelId);
            beginStructure.encodeIntElement(serialDescriptor, 1, reader.chapterNumber);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            // There are no type parameters, so the interface default applies.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    // Used by the serializer; seen holds one bit per decoded field.
    public ReaderRoute$NovelReader(int seen, int chapterNumber, String novelId) {
        // Only the two field bits are checked. For example, seen = 0 fails because 0 & 3 = 0, and
        // both elements are reported as missing.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.novelId = novelId;
        this.chapterNumber = chapterNumber;
    }

    /**
     * Code-facing constructor with no mask check. Both values are stored as given.
     */
    public ReaderRoute$NovelReader(String novelId, int chapterNumber) {
        this.novelId = novelId;
        this.chapterNumber = chapterNumber;
    }

    @Override
    public final String toString() {
        return "NovelReader(novelId=" + this.novelId + ", chapterNumber=" + this.chapterNumber + ")";
    }

    @Override
    public final int hashCode() {
        // The id hash times 31 plus the chapter number. For novelId "b" and chapter 1 this is 98 *
        // 31 + 1 = 3039.
        return (this.novelId.hashCode() * 31) + Integer.hashCode(this.chapterNumber);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReaderRoute$NovelReader)) {
            return false;
        }
        ReaderRoute$NovelReader reader = (ReaderRoute$NovelReader) other;
        // The id is compared through ObjectEquality.areEqual and the chapter number by value,
        // consistent with hashCode.
        return ObjectEquality.areEqual(this.novelId, reader.novelId) && this.chapterNumber == reader.chapterNumber;
    }
}
