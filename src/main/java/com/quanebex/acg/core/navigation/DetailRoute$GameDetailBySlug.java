/*
 * Makes a game slug into a navigation destination that kotlinx.serialization can write and read.
 * The nested $serializer encodes the one element "slug" as a string. When decoding, it tracks with
 * a bitmask whether the slug was seen and passes that mask to the two-argument constructor, which
 * rejects input without the slug. Equality and hashing look only at the slug, so two routes with
 * the same slug are the same destination.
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
public final class DetailRoute$GameDetailBySlug implements NavigationRoute {
    public static final GameDetailBySlugCompanion Companion = new GameDetailBySlugCompanion();
    /**
     * The only state: element 0 named "slug" in the serial form, and the sole input to equals,
     * hashCode and toString.
     */
    public final String slug;

    /**
     * Decoding constructor. Bit 0 of the mask says whether the slug was read, so a mask of 0 ends
     * in a MissingFieldException that reports the field through the descriptor.
     */
    public DetailRoute$GameDetailBySlug(int i, String str) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.slug = str;
    }

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<DetailRoute$GameDetailBySlug> {
        public static final DetailRoute$GameDetailBySlug.$serializer INSTANCE = new DetailRoute$GameDetailBySlug.$serializer();
        public static final int $stable = 8;
        /**
         * One required element, "slug" at index 0, under the serial name set in the static block;
         * it is built once and shared by every call.
         */
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.DetailRoute.GameDetailBySlug", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("slug", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        /**
         * Reads the slug in either decoder mode, then leaves the presence check to the decoding
         * constructor.
         */
        @Override
        public final DetailRoute$GameDetailBySlug deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // If the decoder promises every element in declaration order, the slug is read at once
            // and the mask stays 1.
            boolean decodeSequentially = beginStructure.decodeSequentially();
            int i = 1;
            String str = null;
            if (decodeSequentially) {
                str = beginStructure.decodeStringElement(descriptor, 0);
            } else {
                boolean z = true;
                // Otherwise the mask starts at 0 and becomes 1 only when index 0 is decoded. For
                // example, an empty object hits -1, the end-of-structure signal, right away and
                // keeps 0, which the constructor rejects.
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
            return new DetailRoute$GameDetailBySlug(i, str);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Always writes the slug as element 0, with no default to skip because the element is
         * required. The getClass() calls make a null encoder or route fail with
         * NullPointerException before anything is written.
         */
        @Override
        public final void serialize(Encoder encoder, DetailRoute$GameDetailBySlug gameDetailBySlug) {
            encoder.getClass();
            gameDetailBySlug.getClass();
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            beginStructure.encodeStringElement(descriptor2, 0, gameDetailBySlug.slug);
            beginStructure.endStructure(descriptor2);
        }

        /**
         * Uses the interface default because the route has no type parameters.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    /**
     * Checks identity first, then treats any other GameDetailBySlug as equal exactly when the
     * slugs match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailRoute$GameDetailBySlug)) {
            return false;
        }
        return ObjectEquality.areEqual(this.slug, ((DetailRoute$GameDetailBySlug) obj).slug);
    }

    /**
     * Hashes the slug alone, which keeps it consistent with equals.
     */
    @Override
    public final int hashCode() {
        return this.slug.hashCode();
    }

    @Override
    public final String toString() {
        return IntHashing.concat("GameDetailBySlug(slug=", this.slug, ")");
    }

    /**
     * Constructor for building the route in code; it stores the slug directly, with no mask check.
     */
    public DetailRoute$GameDetailBySlug(String str) {
        this.slug = str;
    }
}
