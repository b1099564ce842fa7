/*
 * Represents a search destination with an optional query and an optional searchType, both
 * encodable by kotlinx.serialization. The nested $serializer reads the searchType serializer
 * lazily from the shared serializers array. It records which elements were decoded in a two-bit
 * mask, and the decoding constructor turns missing elements into null instead of failing. When
 * writing, null elements are left out unless the format asks for defaults. Equality and hashing
 * combine both fields, treating null as a valid value.
 */
package com.quanebex.acg.core.navigation;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.PublicationKind;
import unnamed.ObjectEquality;
import unnamed.EnumSerializers;
import unnamed.SerialExceptions;
import unnamed.GeneratedMarker;
import com.quanebex.acg.core.navigation.SearchType;
import unnamed.PublicationKindFactory;
import com.quanebex.acg.core.navigation.FeatureDestination;
import unnamed.LazySerializer;

@Serializable
public final class FeatureRoute$Search implements FeatureDestination {
    public static final SearchCompanion Companion = new SearchCompanion();
    /**
     * Per-element serializer slots indexed like the descriptor. Slot 0 is null because the query
     * uses StringSerializer directly; only slot 1 is read, and its getValue() yields the
     * serializer for searchType on first use.
     */
    public static final LazySerializer[] serializers = {null, EnumSerializers.lazyOf(PublicationKind.PUBLICATION, new PublicationKindFactory(6))};
    public final String query;
    public final SearchType searchType;

    /**
     * Bit 0 of the mask marks query as decoded and bit 1 marks searchType. A clear bit leaves that
     * field null, so a mask of 2 gives a null query with the decoded searchType, and no
     * combination throws.
     */
    public FeatureRoute$Search(int i, String str, SearchType searchType2) {
        if ((i & 1) == 0) {
            this.query = null;
        } else {
            this.query = str;
        }
        if ((i & 2) == 0) {
            this.searchType = null;
        } else {
            this.searchType = searchType2;
        }
    }

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<FeatureRoute$Search> {
        public static final FeatureRoute$Search.$serializer INSTANCE = new FeatureRoute$Search.$serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            // Two elements, both added as optional, which is why input with neither key still
            // decodes.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.FeatureRoute.Search", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("query", true);
            pluginGeneratedSerialDescriptor.addElement("searchType", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        /**
         * Wraps both element serializers as nullable, so an explicit null is accepted for either
         * field.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            LazySerializer[] p = serializers;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) p[1].getValue())};
        }

        @Override
        public final FeatureRoute$Search deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            LazySerializer[] p = FeatureRoute$Search.serializers;
            String str = null;
            SearchType searchType = null;
            int i = 0;
            // In sequential mode both elements are read in order and the mask becomes 3, meaning
            // both present.
            if (beginStructure.decodeSequentially()) {
                str = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
                searchType = (SearchType) beginStructure.decodeNullableSerializableElement(descriptor, 1, (DeserializationStrategy) p[1].getValue(), null);
                i = 3;
            } else {
                boolean z = true;
                // In keyed mode each index read ORs in its bit, and -1 ends the loop. For example,
                // input with only "query" leaves the mask at 1 and searchType null.
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex != 0) {
                            if (decodeElementIndex != 1) {
                                SerialExceptions.throwUnknownIndex(decodeElementIndex);
                                return null;
                            }
                            // The value read so far is passed as the previous value, so a repeated
                            // key is decoded with the earlier result available.
                            searchType = (SearchType) beginStructure.decodeNullableSerializableElement(descriptor, 1, (DeserializationStrategy) p[1].getValue(), searchType);
                            i |= 2;
                        } else {
                            str = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, str);
                            i |= 1;
                        }
                    } else {
                        z = false;
                    }
                }
            }
            beginStructure.endStructure(descriptor);
            return new FeatureRoute$Search(i, str, searchType);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes each element only when it differs from its null default or the format requests
         * defaults. For example, a Search with both fields null under a format that omits defaults
         * produces an empty structure.
         */
        @Override
        public final void serialize(Encoder encoder, FeatureRoute$Search search) {
            encoder.getClass();
            search.getClass();
            SearchType searchType = search.searchType;
            String str = search.query;
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            LazySerializer[] p = FeatureRoute$Search.serializers;
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || str != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || searchType != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 1, (SerializationStrategy) p[1].getValue(), searchType);
            }
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    /**
     * Compares query through ObjectEquality.areEqual and searchType by reference; both must match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureRoute$Search)) {
            return false;
        }
        FeatureRoute$Search featureRoute$Search = (FeatureRoute$Search) obj;
        if (!ObjectEquality.areEqual(this.query, featureRoute$Search.query)) {
            return false;
        }
        return this.searchType == featureRoute$Search.searchType;
    }

    /**
     * Standard 31-multiplier combination with null counted as 0. For example, both fields null
     * gives 0*31 + 0 = 0.
     */
    @Override
    public final int hashCode() {
        String str = this.query;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        SearchType searchType2 = this.searchType;
        return hashCode + (searchType2 != null ? searchType2.hashCode() : 0);
    }

    /**
     * Plain concatenation, so a null field appears as the text "null".
     */
    @Override
    public final String toString() {
        return "Search(query=" + this.query + ", searchType=" + this.searchType + ")";
    }

    /**
     * Convenience constructor that always leaves query null and sets only searchType.
     */
    public FeatureRoute$Search(SearchType searchType2) {
        this.query = null;
        this.searchType = searchType2;
    }
}
