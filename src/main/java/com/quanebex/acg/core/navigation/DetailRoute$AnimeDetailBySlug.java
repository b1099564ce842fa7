/*
 * Holds one string, slug, as a NavigationRoute and converts it to and from any
 * kotlinx.serialization format through the nested $serializer singleton. serialize writes the slug
 * as element 0 of a one-element structure. deserialize reads it, notes in a bit mask whether it
 * arrived, and passes mask and value to the mask-checking constructor, the only constructor this
 * class declares. equals, hashCode and toString depend on slug alone.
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
public final class DetailRoute$AnimeDetailBySlug implements NavigationRoute {
    public static final AnimeDetailBySlugCompanion Companion = new AnimeDetailBySlugCompanion();
    public final String slug;

    // Used by the serializer; bit 0 of the mask tells whether "slug" was read.
    public DetailRoute$AnimeDetailBySlug(int i, String slug) {
        // Worked case: a payload containing slug gives mask 1 and 1 & 1 == 1 passes. A payload
        // without it gives mask 0, and the missing-field exception fires before slug is stored.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.slug = slug;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails instanceof, so equals(null) returns false.
        if (!(obj instanceof DetailRoute$AnimeDetailBySlug)) {
            return false;
        }
        DetailRoute$AnimeDetailBySlug animeDetailBySlug = (DetailRoute$AnimeDetailBySlug) obj;
        return ObjectEquality.areEqual(this.slug, animeDetailBySlug.slug);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException for a null slug; otherwise the hash depends only on the
        // field equals compares.
        return this.slug.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.slug;
        return IntHashing.concatenate("AnimeDetailBySlug(slug=", str, ")");
    }

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<DetailRoute$AnimeDetailBySlug> {
        /**
         * Single shared serializer built in the static block; the constructor uses its descriptor
         * when reporting a missing slug.
         */
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            $stable = 8;
            // Dots, not a dollar sign, join the nested names in the serial name; the last argument
            // declares one element.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.DetailRoute.AnimeDetailBySlug", $serializerVar, 1);
            // false marks slug as required; it sits at index 0, the index used by every encode and
            // decode call below.
            pluginGeneratedSerialDescriptor.addElement("slug", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            // The route has no type parameters, so the interface default is kept.
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            // A single String serializer matching element 0.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final DetailRoute$AnimeDetailBySlug deserialize(Decoder decoder) {
            String str;
            int i;
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // If the format guarantees in-order elements with none skipped, element 0 is read
            // directly and the mask is set to 1.
            if (beginStructure.decodeSequentially()) {
                str = beginStructure.decodeStringElement(descriptor2, 0);
                i = 1;
            } else {
                // Otherwise indices are read until decodeElementIndex returns -1; if slug never
                // appears, str2 stays null and the mask stays 0.
                String str2 = null;
                boolean z = true;
                int i2 = 0;
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == -1) {
                        z = false;
                    } else if (decodeElementIndex != 0) {
                        // An index other than 0 or -1 goes to SerialExceptions.handleUnknownIndex
                        // and no route is built.
                        SerialExceptions.handleUnknownIndex(decodeElementIndex);
                        return null;
                    } else {
                        str2 = beginStructure.decodeStringElement(descriptor2, 0);
                        // Sets bit 0; a duplicate slug overwrites str2 and the mask stays 1.
                        i2 |= 1;
                    }
                }
                str = str2;
                i = i2;
            }
            // The structure is ended before construction, so the presence check runs after all
            // input is consumed.
            beginStructure.endStructure(descriptor2);
            return new DetailRoute$AnimeDetailBySlug(i, str);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, DetailRoute$AnimeDetailBySlug value) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Writes slug at element 0, where deserialize expects it.
            beginStructure.encodeStringElement(descriptor2, 0, value.slug);
            beginStructure.endStructure(descriptor2);
        }
    }
}
