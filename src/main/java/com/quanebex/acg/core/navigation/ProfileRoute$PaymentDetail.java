/*
 * Describes a navigation destination that carries one order number, and converts it to and from
 * kotlinx.serialization formats. The nested $serializer holds one shared descriptor with a single
 * required element, orderNo. serialize writes that element. deserialize reads it and passes a
 * presence bitmask to the int-taking constructor, which rejects input that lacked the field.
 * equals and hashCode depend on orderNo alone.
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
public final class ProfileRoute$PaymentDetail implements NavigationRoute {
    public static final PaymentDetailCompanion Companion = new PaymentDetailCompanion();
    public final String orderNo;

    // seen1 holds one bit per field that was present in the decoded input
    public ProfileRoute$PaymentDetail(int seen1, String orderNo) {
        // Bit 0 stands for orderNo. A mask of 0, meaning the field never arrived, fails this test,
        // and the library raises a missing-field error that names the expected mask 1 and this
        // descriptor.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.orderNo = orderNo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileRoute$PaymentDetail)) {
            return false;
        }
        ProfileRoute$PaymentDetail detail = (ProfileRoute$PaymentDetail) other;
        if (!ObjectEquality.areEqual(orderNo, detail.orderNo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal objects share the same orderNo, so hashing that one field keeps hashCode
        // consistent with equals.
        return orderNo.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.concat("PaymentDetail(orderNo=", orderNo, ")");
    }

    /**
     * Used by code that builds the route itself; unlike the decoding constructor, it does no
     * presence check.
     */
    public ProfileRoute$PaymentDetail(String orderNo) {
        this.orderNo = orderNo;
    }

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<ProfileRoute$PaymentDetail> {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The serial name writes the nested class with a dot, and the descriptor declares one
            // element; passing false marks orderNo as not optional, so input must contain it.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.ProfileRoute.PaymentDetail",
                    INSTANCE, 1);
            generatedDescriptor.addElement("orderNo", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Position 0 in this array pairs with element 0 of the descriptor.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final ProfileRoute$PaymentDetail deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean decodeSequentially = input.decodeSequentially();
            // In sequential mode the decoder supplies every element in order, so the mask starts
            // at 1 with orderNo already counted.
            int seen = 1;
            String orderNo;
            if (decodeSequentially) {
                orderNo = input.decodeStringElement(descriptor, 0);
            } else {
                orderNo = null;
                int reading = 1;
                seen = 0;
                // Non-sequential formats report element indices one at a time, in any order; the
                // loop stops when decodeElementIndex returns -1, the library's DECODE_DONE.
                while (reading != 0) {
                    int decodeElementIndex = input.decodeElementIndex(descriptor);
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex == 0) {
                            orderNo = input.decodeStringElement(descriptor, 0);
                            seen = 1;
                            continue;
                        }
                        // Any index other than 0 lies outside this one-element descriptor; if the
                        // call returns, deserialize returns null.
                        SerialExceptions.throwUnknownField(decodeElementIndex);
                        return null;
                    }
                    reading = 0;
                }
            }
            // endStructure closes the structure after the last element is read and before the
            // object is built.
            input.endStructure(descriptor);
            // If orderNo never arrived, seen is still 0 here, and the constructor's check throws
            // before a null orderNo is stored.
            return new ProfileRoute$PaymentDetail(seen, orderNo);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, ProfileRoute$PaymentDetail detail) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Element index 0 matches the index that deserialize reads back.
            output.encodeStringElement(descriptor, 0, detail.orderNo);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the interface default is kept.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }
}
