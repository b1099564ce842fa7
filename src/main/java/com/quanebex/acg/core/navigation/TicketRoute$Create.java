/*
 * Defines a route value with one optional ticketType string that defaults to null, plus a
 * kotlinx.serialization serializer for it. Serialization leaves the field out when it is null
 * unless the format asks for defaults. Deserialization accepts input with or without the field and
 * records its presence in a one-bit mask. The mask-taking constructor uses that bit to choose
 * between the decoded value and null, so absence never causes an error. Equality and hashing
 * depend only on ticketType, so every instance built without a type equals every other.
 */
package com.quanebex.acg.core.navigation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.TicketRouteKey;
import unnamed.ObjectEquality;
import unnamed.SerialExceptions;
import unnamed.GeneratedMarker;
import unnamed.IntHashing;

@Serializable
public final class TicketRoute$Create implements TicketRouteKey {
    public static final CreateCompanion Companion = new CreateCompanion();
    public final String ticketType;

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<TicketRoute$Create> {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.TicketRoute.Create", $serializer, 1);
            // true marks ticketType as optional, so decoding succeeds when the element is absent.
            pluginGeneratedSerialDescriptor.addElement("ticketType", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            // The string serializer is wrapped with getNullable because the field may hold null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final TicketRoute$Create deserialize(Decoder decoder) {
            String type;
            int seen;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            boolean decodeSequentially = beginStructure.decodeSequentially();
            // Starts as null, so if the element never appears the value matches the field's
            // default.
            String decodedType = null;
            if (decodeSequentially) {
                // Sequential mode reads element 0 directly. The last argument is the previous
                // value, which is null here.
                type = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, null);
                seen = 1;
            } else {
                boolean reading = true;
                int decodedMask = 0;
                seen = 0;
                while (reading) {
                    // The loop ends when the decoder returns -1, its signal that no elements
                    // remain.
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex != 0) {
                            // Index 0 is the only element, so any other index is handed to
                            // SerialExceptions.unknownIndex.
                            SerialExceptions.unknownIndex(decodeElementIndex);
                            return null;
                        }
                        // The value so far is passed as the previous value. If index 0 appears
                        // twice it is decoded again and the later value is kept.
                        decodedType = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, decodedType);
                        // With a single field the mask is simply set to 1 rather than combined
                        // with other bits.
                        decodedMask = 1;
                    } else {
                        reading = false;
                    }
                }
                type = decodedType;
                seen = decodedMask;
            }
            beginStructure.endStructure(serialDescriptor);
            // For input with no ticketType the mask is 0, and the constructor stores null.
            return new TicketRoute$Create(seen, type);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, TicketRoute$Create create) {
            String ticketType = create.ticketType;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // The optional field is written only when it differs from its null default, unless the format asks for defaults.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || ticketType != null) {
                // When the format encodes defaults, a null value is still written through the
                // nullable string serializer.
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, ticketType);
            }
            beginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    /**
     * With no arguments, ticketType is null, the same state as decoding input that lacks the
     * field.
     */
    public TicketRoute$Create() {
        this.ticketType = null;
    }

    // Used by the serializer; a missing ticketType falls back to null.
    public TicketRoute$Create(int seen, String ticketType) {
        // Bit 0 clear means the field was absent. For example, seen = 0 stores null, while seen =
        // 1 stores the decoded string, which may itself be null.
        if ((seen & 1) == 0) {
            this.ticketType = null;
            return;
        }
        this.ticketType = ticketType;
    }

    @Override
    public final String toString() {
        return IntHashing.concat("Create(ticketType=", this.ticketType, ")");
    }

    @Override
    public final int hashCode() {
        // A null ticketType hashes to 0. Otherwise the string's own hash is used, so "a" gives 97.
        String ticketType = this.ticketType;
        if (ticketType == null) {
            return 0;
        }
        return ticketType.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketRoute$Create)) {
            return false;
        }
        // Compared only on ticketType through ObjectEquality.areEqual, in line with hashCode.
        return ObjectEquality.areEqual(this.ticketType, ((TicketRoute$Create) other).ticketType);
    }
}
