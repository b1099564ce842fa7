/*
 * Route value that must carry a session identifier, with a nested serializer that reads and writes
 * it as a single required string element. Decoding records in a seen bit whether "sessionId"
 * arrived and hands that bit to the two-argument constructor, which rejects a missing field. Code
 * that builds the route directly uses the one-argument constructor, which skips that check.
 * Equality and hashing depend only on sessionId.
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
import unnamed.NavigationRoute;
import unnamed.ObjectEquality;
import unnamed.SerialExceptions;
import unnamed.StringConcat;

@Serializable
public final class AuthRoute$QRLogin implements NavigationRoute {
    public static final QRLoginCompanion Companion = new QRLoginCompanion();
    /**
     * Non-null whenever the route is built through deserialization, since decodeStringElement
     * returns a plain string and an absent element is rejected.
     */
    public final String sessionId;

    // "sessionId" is required; a missing bit 0 in seen fails deserialization.
    public AuthRoute$QRLogin(int seen, String sessionId) {
        if (1 != (seen & 1)) {
            // Mask 1 covers the only required element, so seen 0 against mask 1 raises a
            // MissingFieldException that names "sessionId" from the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthRoute$QRLogin)) {
            return false;
        }
        AuthRoute$QRLogin login = (AuthRoute$QRLogin) other;
        if (!ObjectEquality.areEqual(sessionId, login.sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.concat("QRLogin(sessionId=", sessionId, ")");
    }

    /**
     * Builds the route directly, without the presence check used on the deserialization path.
     */
    public AuthRoute$QRLogin(String sessionId) {
        this.sessionId = sessionId;
    }

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<AuthRoute$QRLogin> {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.AuthRoute.QRLogin",
                    INSTANCE, 1);
            // The false flag marks the element required, which is why the two-argument constructor
            // checks bit 0.
            pluginDescriptor.addElement("sessionId", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final AuthRoute$QRLogin deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean decodeSequentially = composite.decodeSequentially();
            // Sequential decoding supplies every element in order, so the field is taken as
            // present.
            int seen = 1;
            String sessionId;
            if (decodeSequentially) {
                sessionId = composite.decodeStringElement(descriptor, 0);
            } else {
                sessionId = null;
                int reading = 1;
                seen = 0;
                while (reading != 0) {
                    // An index of -1 ends the loop; index 0 reads the identifier and sets the bit,
                    // and any other index is passed to unknownField.
                    int decodeElementIndex = composite.decodeElementIndex(descriptor);
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex == 0) {
                            sessionId = composite.decodeStringElement(descriptor, 0);
                            seen = 1;
                            continue;
                        }
                        SerialExceptions.unknownField(decodeElementIndex);
                        return null;
                    }
                    reading = 0;
                }
            }
            composite.endStructure(descriptor);
            // A payload without "sessionId" leaves seen at 0 and sessionId null, so the
            // constructor throws instead of building a route.
            return new AuthRoute$QRLogin(seen, sessionId);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, AuthRoute$QRLogin login) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Written unconditionally, because a required element has no default to omit, so every
            // encoded route carries its identifier.
            composite.encodeStringElement(descriptor, 0, login.sessionId);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }
}
