/*
 * Route value that carries an optional email and converts itself to and from kotlinx.serialization
 * formats through its nested serializer. The serializer writes its one element, "email", only when
 * the value is non-null or the format asks for defaults. On reading, it records in a seen bit
 * whether the element arrived, and the two-argument constructor turns that bit back into a field
 * value. Equality and hashing rest only on email, so two routes with the same address, or two
 * without one, compare equal.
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

import unnamed.GeneratedMarker;
import unnamed.NavigationRoute;
import unnamed.ObjectEquality;
import unnamed.SerialExceptions;
import unnamed.StringConcat;

@Serializable
public final class AuthRoute$ForgotPassword implements NavigationRoute {
    public static final ForgotPasswordCompanion Companion = new ForgotPasswordCompanion();
    /**
     * Nullable: null means no address was given, which is also what the no-argument constructor
     * and a missing serialized element produce.
     */
    public final String email;

    // Bit 0 of seen tells whether "email" was present; absent means null.
    public AuthRoute$ForgotPassword(int seen, String email) {
        if ((seen & 1) == 0) {
            this.email = null;
            return;
        }
        this.email = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthRoute$ForgotPassword)) {
            return false;
        }
        AuthRoute$ForgotPassword password = (AuthRoute$ForgotPassword) other;
        if (!ObjectEquality.areEqual(email, password.email)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null email hashes to 0, which matches equals, since equals treats two null emails as
        // equal.
        String email = this.email;
        if (email == null) {
            return 0;
        }
        return email.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.concat("ForgotPassword(email=", email, ")");
    }

    public AuthRoute$ForgotPassword() {
        email = null;
    }

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<AuthRoute$ForgotPassword> {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The descriptor has one element at index 0; the true flag marks it optional, so a
            // payload without "email" still decodes.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.AuthRoute.ForgotPassword",
                    INSTANCE, 1);
            pluginDescriptor.addElement("email", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final AuthRoute$ForgotPassword deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean decodeSequentially = composite.decodeSequentially();
            // In sequential mode the decoder hands over every element in order, so the field
            // counts as present without any check.
            int seen = 1;
            String email;
            if (decodeSequentially) {
                email = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
            } else {
                int reading = 1;
                seen = 0;
                email = null;
                while (reading != 0) {
                    // An index of -1 means the structure has no more elements and ends the loop;
                    // index 0 is the only known element, and any other index goes to unknownField.
                    int decodeElementIndex = composite.decodeElementIndex(descriptor);
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex == 0) {
                            // The current value is passed as the previous one, so if the key
                            // repeats, the later value replaces the earlier one.
                            email = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, email);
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
            // With seen at 0 the constructor sets email to null, so an absent key and an explicit
            // null end up the same.
            return new AuthRoute$ForgotPassword(seen, email);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, AuthRoute$ForgotPassword password) {
            String email = password.email;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // A null email is skipped unless the encoder requests defaults, and reading it back
            // leaves seen at 0, which restores null, so the round trip holds. For example, with a
            // JSON format that omits defaults, email "x" writes {"email":"x"} and a null email
            // writes {}.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || email != null) {
                composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, email);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }
}
