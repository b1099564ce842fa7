/*
 * Wraps a novel id as a navigation destination that kotlinx.serialization can save and restore.
 * Its $serializer writes one required string element, "novelId". When reading, it records with a
 * one-bit mask whether that element appeared and hands the mask to the decoding constructor, which
 * throws if the id is missing. The id alone decides equality, hashing and the text form.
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

import unnamed.ObjectEquality;
import unnamed.SerialExceptions;
import unnamed.GeneratedMarker;
import unnamed.IntHashing;
import unnamed.NavigationRoute;

@Serializable
public final class DetailRoute$NovelDetail implements NavigationRoute {
    public static final NovelDetailCompanion Companion = new NovelDetailCompanion();
    /**
     * Element 0 of the serial form; it is the only value compared, hashed and printed.
     */
    public final String novelId;

    /**
     * Entry point for decoded data. A mask without bit 0 means the id never arrived, and
     * MissingFieldException is raised with the descriptor for context.
     */
    public DetailRoute$NovelDetail(int i, String str) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.novelId = str;
    }

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<DetailRoute$NovelDetail> {
        public static final DetailRoute$NovelDetail.$serializer INSTANCE = new DetailRoute$NovelDetail.$serializer();
        public static final int $stable = 8;
        /**
         * Declares the single non-optional element "novelId"; created once in the static block and
         * reused by every encode and decode.
         */
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.DetailRoute.NovelDetail", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("novelId", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        /**
         * Collects the id and a seen-mask, closes the structure, and lets the constructor enforce
         * that the id was present.
         */
        @Override
        public final DetailRoute$NovelDetail deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // In sequential mode the format guarantees the id comes first and is present, so it is
            // read directly and the mask keeps its initial 1.
            boolean decodeSequentially = beginStructure.decodeSequentially();
            int i = 1;
            String str = null;
            if (decodeSequentially) {
                str = beginStructure.decodeStringElement(descriptor, 0);
            } else {
                boolean z = true;
                // In keyed mode the mask starts at 0 and is set only when index 0 is read. For
                // example, input lacking "novelId" returns -1 on the first call, the mask stays 0,
                // and construction fails.
                i = 0;
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                    if (decodeElementIndex == -1) {
                        z = false;
                    } else if (decodeElementIndex != 0) {
                        SerialExceptions.throwUnknownIndex(decodeElementIndex);
                        return null;
                    } else {
                        str = beginStructure.decodeStringElement(descriptor, 0);
                        i = 1;
                    }
                }
            }
            beginStructure.endStructure(descriptor);
            return new DetailRoute$NovelDetail(i, str);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes novelId unconditionally as element 0, because a required element has no default
         * to omit. A null encoder or route fails fast through getClass().
         */
        @Override
        public final void serialize(Encoder encoder, DetailRoute$NovelDetail novelDetail) {
            encoder.getClass();
            novelDetail.getClass();
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            beginStructure.encodeStringElement(descriptor2, 0, novelDetail.novelId);
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailRoute$NovelDetail)) {
            return false;
        }
        // Once identity and type checks pass, equality rests only on novelId.
        return ObjectEquality.areEqual(this.novelId, ((DetailRoute$NovelDetail) obj).novelId);
    }

    @Override
    public final int hashCode() {
        // Built from novelId alone, so equal routes always share a hash.
        return this.novelId.hashCode();
    }

    @Override
    public final String toString() {
        return IntHashing.concat("NovelDetail(novelId=", this.novelId, ")");
    }

    /**
     * Constructor for direct use; getClass() rejects a null id with NullPointerException before it
     * is stored.
     */
    public DetailRoute$NovelDetail(String str) {
        str.getClass();
        this.novelId = str;
    }
}
