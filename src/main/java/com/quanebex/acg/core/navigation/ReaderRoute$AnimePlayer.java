/*
 * Defines an immutable route value that carries an anime id and an episode number, together with a
 * kotlinx.serialization serializer for it. The nested $serializer writes animeId as element 0 and
 * episodeNo as element 1. On reading, it takes the elements in fixed order or by index and records
 * which ones arrived in a bit mask. The mask goes to the mask-taking constructor, which rejects
 * the value unless both fields were present. Equality and hashing use both fields, so two routes
 * to the same episode compare equal.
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
public final class ReaderRoute$AnimePlayer implements ReaderRouteKey {
    public static final AnimePlayerCompanion Companion = new AnimePlayerCompanion();
    public final String animeId;
    public final int episodeNo;

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<ReaderRoute$AnimePlayer> {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            // The descriptor is built once, in this static block. Element order here fixes the
            // indices that serialize, deserialize and childSerializers rely on, and false marks
            // each element as required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.ReaderRoute.AnimePlayer", $serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("animeId", false);
            pluginGeneratedSerialDescriptor.addElement("episodeNo", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            // Serializers are listed in element-index order: a string for index 0 and an int for
            // index 1.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final ReaderRoute$AnimePlayer deserialize(Decoder decoder) {
            String id;
            int seen;
            int number;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // When the format reports sequential decoding, both elements are read in order with no
            // index lookup, so both fields count as seen.
            if (beginStructure.decodeSequentially()) {
                id = beginStructure.decodeStringElement(serialDescriptor, 0);
                number = beginStructure.decodeIntElement(serialDescriptor, 1);
                // 3 means both bits are set (1 for animeId, 2 for episodeNo), which passes the
                // constructor's check.
                seen = 3;
            } else {
                String decodedId = null;
                boolean reading = true;
                int decodedNumber = 0;
                // Bit 0 records animeId and bit 1 records episodeNo, because fields may arrive in
                // any order or be absent.
                int decodedMask = 0;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    // -1 is the decoder's end-of-structure signal and ends the loop.
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex != 0) {
                            if (decodeElementIndex != 1) {
                                // Any index other than 0 or 1 is handed to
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
                // If the input holds only animeId, the mask ends as 1 and the constructor then
                // reports episodeNo as missing.
                id = decodedId;
                seen = decodedMask;
                number = decodedNumber;
            }
            // endStructure pairs with the earlier beginStructure and runs only after all elements
            // have been read.
            beginStructure.endStructure(serialDescriptor);
            // Arguments go in the order mask, number, id, matching the constructor's parameters.
            return new ReaderRoute$AnimePlayer(seen, number, id);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, ReaderRoute$AnimePlayer player) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // Both fields are always written, in index order, because neither has a default.
            beginStructure.encodeStringElement(serialDescriptor, 0, player.animeId);
            beginStructure.encodeIntElement(serialDescriptor, 1, player.episodeNo);
            beginStructure.endStructure(serialDescriptor);
        }

        /**
         * The class has no type parameters, so the interface default is kept.
         */
        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    // Used by the serializer; seen holds one bit per decoded field.
    public ReaderRoute$AnimePlayer(int seen, int episodeNo, String animeId) {
        // Masking with 3 keeps only the two field bits. For example, seen = 2 gives 2, not 3, so
        // the missing animeId is reported using the descriptor's element names.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.animeId = animeId;
        this.episodeNo = episodeNo;
    }

    @Override
    public final String toString() {
        return "AnimePlayer(animeId=" + this.animeId + ", episodeNo=" + this.episodeNo + ")";
    }

    @Override
    public final int hashCode() {
        // Combines both fields with the usual multiplier of 31. For animeId "a" and episode 2 the
        // result is 97 * 31 + 2 = 3009.
        return (this.animeId.hashCode() * 31) + Integer.hashCode(this.episodeNo);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReaderRoute$AnimePlayer)) {
            return false;
        }
        ReaderRoute$AnimePlayer player = (ReaderRoute$AnimePlayer) other;
        // Ids are compared through ObjectEquality.areEqual and episode numbers by value, so
        // equality uses the same fields as hashCode.
        return ObjectEquality.areEqual(this.animeId, player.animeId) && this.episodeNo == player.episodeNo;
    }
}
