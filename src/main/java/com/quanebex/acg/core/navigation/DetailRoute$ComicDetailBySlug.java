/*
 * Holds one string, slug, as a NavigationRoute and converts it to and from any
 * kotlinx.serialization format through the nested $serializer singleton. serialize writes the slug
 * as element 0 of a one-element structure. deserialize reads it back, records in a bit mask
 * whether it appeared, and gives mask and value to the two-argument constructor, which rejects a
 * mask lacking bit 0. equals, hashCode and toString depend only on slug.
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
public final class DetailRoute$ComicDetailBySlug implements NavigationRoute {
    public static final ComicDetailBySlugCompanion Companion = new ComicDetailBySlugCompanion();
    public final String slug;

    // Used by the serializer; bit 0 of the mask tells whether "slug" was read.
    public DetailRoute$ComicDetailBySlug(int i, String slug) {
        // Worked case: a payload carrying slug yields mask 1, and 1 & 1 == 1 passes. A payload
        // without it yields mask 0, so the missing-field exception is raised before slug is
        // assigned.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.slug = slug;
    }

    /**
     * Builds a route straight from code, skipping any presence check.
     */
    public DetailRoute$ComicDetailBySlug(String slug) {
        this.slug = slug;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails instanceof, so equals(null) is false.
        if (!(obj instanceof DetailRoute$ComicDetailBySlug)) {
            return false;
        }
        DetailRoute$ComicDetailBySlug comicDetailBySlug = (DetailRoute$ComicDetailBySlug) obj;
        return ObjectEquality.areEqual(this.slug, comicDetailBySlug.slug);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException for a null slug; otherwise the hash follows the one field
        // equals compares.
        return this.slug.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.slug;
        return IntHashing.concatenate("ComicDetailBySlug(slug=", str, ")");
    }

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<DetailRoute$ComicDetailBySlug> {
        /**
         * Single serializer built in the static block; the two-argument constructor reads its
         * descriptor when slug is missing.
         */
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            $stable = 8;
            // Dots rather than a dollar sign join the nested names in the serial name, and the
            // last argument declares one element.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.DetailRoute.ComicDetailBySlug", $serializerVar, 1);
            // false marks slug as required; it sits at index 0, the index every encode and decode
            // call below uses.
            pluginGeneratedSerialDescriptor.addElement("slug", false);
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
            // One String serializer for element 0.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final DetailRoute$ComicDetailBySlug deserialize(Decoder decoder) {
            String str;
            int i;
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // If the format promises in-order elements with none skipped, element 0 is read
            // directly and the mask is set to 1.
            if (beginStructure.decodeSequentially()) {
                str = beginStructure.decodeStringElement(descriptor2, 0);
                i = 1;
            } else {
                // Otherwise indices are read until decodeElementIndex returns -1; if slug never
                // arrives, str2 stays null and the mask stays 0.
                String str2 = null;
                boolean z = true;
                int i2 = 0;
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == -1) {
                        z = false;
                    } else if (decodeElementIndex != 0) {
                        // An index other than 0 or -1 is passed to
                        // SerialExceptions.handleUnknownIndex and no route is built.
                        SerialExceptions.handleUnknownIndex(decodeElementIndex);
                        return null;
                    } else {
                        str2 = beginStructure.decodeStringElement(descriptor2, 0);
                        // Sets bit 0; a duplicate slug overwrites str2 and leaves the mask at 1.
                        i2 |= 1;
                    }
                }
                str = str2;
                i = i2;
            }
            // The structure is ended before construction, so the presence check runs after all
            // input is read.
            beginStructure.endStructure(descriptor2);
            return new DetailRoute$ComicDetailBySlug(i, str);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, DetailRoute$ComicDetailBySlug value) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Writes slug at element 0, matching what deserialize reads.
            beginStructure.encodeStringElement(descriptor2, 0, value.slug);
            beginStructure.endStructure(descriptor2);
        }
    }
}
