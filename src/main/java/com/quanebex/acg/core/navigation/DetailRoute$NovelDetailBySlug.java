/*
 * Carries a novel slug as a navigation destination that round-trips through kotlinx.serialization.
 * The nested $serializer has one required string element, "slug". On decode, it keeps a bitmask of
 * whether that element was read and passes it to the two-argument constructor, which throws when
 * the slug is absent. equals, hashCode and toString are all driven by the slug alone.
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
public final class DetailRoute$NovelDetailBySlug implements NavigationRoute {
    public static final NovelDetailBySlugCompanion Companion = new NovelDetailBySlugCompanion();
    /**
     * Serialized as element 0, "slug"; it is the one field that equality and hashing read.
     */
    public final String slug;

    /**
     * Used by deserialize. If bit 0 of the mask is clear, the slug was never decoded, and
     * MissingFieldException is thrown with the descriptor.
     */
    public DetailRoute$NovelDetailBySlug(int i, String str) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.slug = str;
    }

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<DetailRoute$NovelDetailBySlug> {
        public static final DetailRoute$NovelDetailBySlug.$serializer INSTANCE = new DetailRoute$NovelDetailBySlug.$serializer();
        public static final int $stable = 8;
        /**
         * Fixed shape of the serial form: a single element "slug" marked not optional, set up once
         * in the static block.
         */
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.DetailRoute.NovelDetailBySlug", INSTANCE, 1);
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
         * Decodes the slug, ends the structure, and defers the required-field check to the
         * decoding constructor.
         */
        @Override
        public final DetailRoute$NovelDetailBySlug deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // A decoder in sequential mode supplies every element in order, so the slug is taken
            // directly and the mask starts, and stays, at 1.
            boolean decodeSequentially = beginStructure.decodeSequentially();
            int i = 1;
            String str = null;
            if (decodeSequentially) {
                str = beginStructure.decodeStringElement(descriptor, 0);
            } else {
                boolean z = true;
                // In the keyed path the mask is cleared and set again only when index 0 appears.
                // For example, an input with only unrelated end-of-data yields -1 first, leaving
                // mask 0 for the constructor to reject.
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
            return new DetailRoute$NovelDetailBySlug(i, str);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Emits the slug as element 0 every time; required elements are never skipped. getClass()
         * turns a null encoder or route into an immediate NullPointerException.
         */
        @Override
        public final void serialize(Encoder encoder, DetailRoute$NovelDetailBySlug novelDetailBySlug) {
            encoder.getClass();
            novelDetailBySlug.getClass();
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            beginStructure.encodeStringElement(descriptor2, 0, novelDetailBySlug.slug);
            beginStructure.endStructure(descriptor2);
        }

        /**
         * Falls back to the interface default since the route is not generic.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    /**
     * Equal when the same object, or another NovelDetailBySlug holding a matching slug.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailRoute$NovelDetailBySlug)) {
            return false;
        }
        return ObjectEquality.areEqual(this.slug, ((DetailRoute$NovelDetailBySlug) obj).slug);
    }

    @Override
    public final int hashCode() {
        // Takes the slug's hash directly, matching the slug-only equality.
        return this.slug.hashCode();
    }

    @Override
    public final String toString() {
        return IntHashing.concat("NovelDetailBySlug(slug=", this.slug, ")");
    }

    /**
     * Builds the route from code; the slug is stored as given, without any mask check.
     */
    public DetailRoute$NovelDetailBySlug(String str) {
        this.slug = str;
    }
}
