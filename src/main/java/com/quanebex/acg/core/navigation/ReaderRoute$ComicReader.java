/*
 * Defines an immutable route value that names a comic and a chapter number, and provides a
 * kotlinx.serialization serializer for it. The nested $serializer writes comicId as element 0 and
 * chapterNumber as element 1. On decoding, it either reads both in order or loops over element
 * indices, setting one mask bit per field it finds. The mask-taking constructor checks that both
 * bits are set before storing the fields. The two-argument constructor is for building the route
 * directly in code. Equality and hashing use both fields.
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
public final class ReaderRoute$ComicReader implements ReaderRouteKey {
    public static final ComicReaderCompanion Companion = new ComicReaderCompanion();
    /**
     * Declaration order differs from serial order. comicId is element 0 and chapterNumber is
     * element 1, as the descriptor sets them.
     */
    public final int chapterNumber;
    public final String comicId;

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<ReaderRoute$ComicReader> {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            // The static block builds the descriptor once. The order of addElement calls assigns
            // the indices that both encoding and decoding use, and false makes each element
            // required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.ReaderRoute.ComicReader", $serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("comicId", false);
            pluginGeneratedSerialDescriptor.addElement("chapterNumber", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            // These entries follow element-index order, with the string first and the int second,
            // matching the descriptor.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final ReaderRoute$ComicReader deserialize(Decoder decoder) {
            String id;
            int seen;
            int number;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // In sequential mode the format supplies every element in index order, so both are
            // read directly and the mask is set to 3.
            if (beginStructure.decodeSequentially()) {
                id = beginStructure.decodeStringElement(serialDescriptor, 0);
                number = beginStructure.decodeIntElement(serialDescriptor, 1);
                seen = 3;
            } else {
                String decodedId = null;
                boolean reading = true;
                int decodedNumber = 0;
                // The mask starts at 0 and gains 1 for comicId and 2 for chapterNumber as each
                // index is decoded.
                int decodedMask = 0;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    // The loop stops when the decoder returns -1, its end-of-structure signal.
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex != 0) {
                            if (decodeElementIndex != 1) {
                                // Indices other than 0 and 1 are passed to
                                // SerialExceptions.unknownIndex.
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
                // A chapter-only input leaves the mask at 2 and comicId null, and the constructor
                // then flags comicId as missing.
                id = decodedId;
                seen = decodedMask;
                number = decodedNumber;
            }
            beginStructure.endStructure(serialDescriptor);
            // Values are passed as mask, chapter number, id, matching the constructor's parameter
            // order.
            return new ReaderRoute$ComicReader(seen, number, id);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, ReaderRoute$ComicReader reader) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // Both elements are written every time, comicId first, because neither is optional.
            beginStructure.encodeStringElement(serialDescriptor, 0, reader.comicId);
            beginStructure.encodeIntElement(serialDescriptor, 1, reader.chapterNumber);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters exist here, so the interface's default is used.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    // Used by the serializer; seen holds one bit per decoded field.
    public ReaderRoute$ComicReader(int seen, int chapterNumber, String comicId) {
        // Only bits 0 and 1 matter. For example, seen = 1 gives 1 & 3 = 1, which is not 3, so the
        // missing-field error names chapterNumber.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.comicId = comicId;
        this.chapterNumber = chapterNumber;
    }

    /**
     * Takes the id first and the number second and skips the mask check, storing both values as
     * given.
     */
    public ReaderRoute$ComicReader(String comicId, int chapterNumber) {
        this.comicId = comicId;
        this.chapterNumber = chapterNumber;
    }

    @Override
    public final String toString() {
        return "ComicReader(comicId=" + this.comicId + ", chapterNumber=" + this.chapterNumber + ")";
    }

    @Override
    public final int hashCode() {
        // The id hash is scaled by 31 before the chapter number is added. For comicId "a" and
        // chapter 5 this gives 97 * 31 + 5 = 3012.
        return (this.comicId.hashCode() * 31) + Integer.hashCode(this.chapterNumber);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReaderRoute$ComicReader)) {
            return false;
        }
        ReaderRoute$ComicReader reader = (ReaderRoute$ComicReader) other;
        // Both fields must match: the id through ObjectEquality.areEqual and the chapter number by
        // value. These are the same fields used by hashCode.
        return ObjectEquality.areEqual(this.comicId, reader.comicId) && this.chapterNumber == reader.chapterNumber;
    }
}
