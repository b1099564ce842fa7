/*
 * Defines a route value holding one required ticketId string, with a kotlinx.serialization
 * serializer for it. The nested $serializer writes ticketId as element 0. When reading, it takes
 * that element in sequential mode or through an index loop and records its presence in a one-bit
 * mask. The mask-taking constructor raises the library's missing-field error when that bit is
 * clear. A one-argument constructor builds the route directly in code, and equality and hashing
 * use only ticketId.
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

import unnamed.TicketRouteKey;
import unnamed.ObjectEquality;
import unnamed.SerialExceptions;
import unnamed.GeneratedMarker;
import unnamed.IntHashing;

@Serializable
public final class TicketRoute$Detail implements TicketRouteKey {
    public static final DetailCompanion Companion = new DetailCompanion();
    public final String ticketId;

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<TicketRoute$Detail> {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            // The descriptor is built once here. ticketId is element 0, and false marks it
            // required, so it cannot be left out as it can in the create route.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.TicketRoute.Detail", $serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("ticketId", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            // One entry for the single string element. Unlike the optional create field, it is not
            // wrapped as nullable.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final TicketRoute$Detail deserialize(Decoder decoder) {
            String id;
            int seen;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // In sequential mode the only element is read straight away and the mask is set to 1.
            if (beginStructure.decodeSequentially()) {
                id = beginStructure.decodeStringElement(serialDescriptor, 0);
                seen = 1;
            } else {
                // Starts as null. If the element never arrives it stays null, and the constructor
                // then rejects the value.
                id = null;
                boolean reading = true;
                int decodedMask = 0;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    // -1 signals the end of the structure and stops the loop.
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex != 0) {
                        // Any index besides 0 is passed to SerialExceptions.unknownIndex.
                        SerialExceptions.unknownIndex(decodeElementIndex);
                        return null;
                    } else {
                        id = beginStructure.decodeStringElement(serialDescriptor, 0);
                        // Only one field exists, so the mask is set to 1 instead of combined.
                        decodedMask = 1;
                    }
                }
                seen = decodedMask;
            }
            beginStructure.endStructure(serialDescriptor);
            // For an empty input the mask is 0, and the constructor reports ticketId as missing.
            return new TicketRoute$Detail(seen, id);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, TicketRoute$Detail detail) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // ticketId is written every time because it has no default.
            beginStructure.encodeStringElement(serialDescriptor, 0, detail.ticketId);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    // Used by the serializer; seen holds one bit per decoded field.
    public TicketRoute$Detail(int seen, String ticketId) {
        // Checks only bit 0. For example, seen = 0 fails, and the error names ticketId using the
        // descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.ticketId = ticketId;
    }

    /**
     * Builds the route directly from an id, with no mask check.
     */
    public TicketRoute$Detail(String ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public final String toString() {
        // The text is built by IntHashing.concat from the prefix, the id and the closing
        // parenthesis.
        return IntHashing.concat("Detail(ticketId=", this.ticketId, ")");
    }

    @Override
    public final int hashCode() {
        // The hash is the id string's own hash, so "a" gives 97.
        return this.ticketId.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketRoute$Detail)) {
            return false;
        }
        // Two instances are equal when their ticketId values match under ObjectEquality.areEqual,
        // the same field that hashCode uses.
        return ObjectEquality.areEqual(this.ticketId, ((TicketRoute$Detail) other).ticketId);
    }
}
