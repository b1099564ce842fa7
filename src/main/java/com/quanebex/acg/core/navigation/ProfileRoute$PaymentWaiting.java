/*
 * Describes a navigation destination for a pending payment, carrying order number, amount, payment
 * method and payment URL, and converts it to and from kotlinx.serialization formats. The nested
 * $serializer owns one descriptor that lists four required elements in a fixed index order, 0
 * through 3. serialize writes them in that order. deserialize reads them either sequentially or by
 * reported index, building a bitmask that the int-taking constructor checks before any field is
 * assigned. equals, hashCode and toString cover all four fields.
 */
package com.quanebex.acg.core.navigation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.GeneratedMarker;
import unnamed.HashUtils;
import unnamed.NavigationRoute;
import unnamed.ObjectEquality;
import unnamed.SerialExceptions;

@Serializable
public final class ProfileRoute$PaymentWaiting implements NavigationRoute {
    public static final PaymentWaitingCompanion Companion = new PaymentWaitingCompanion();
    public final String orderNo;
    public final double amount;
    public final String paymentMethod;
    public final String paymentUrl;

    // seen1 holds one bit per field that was present in the decoded input; all four are required
    public ProfileRoute$PaymentWaiting(int seen1, String orderNo, double amount, String paymentMethod, String paymentUrl) {
        // Masking with 0xf keeps the four low bits: orderNo 1, amount 2, paymentMethod 4,
        // paymentUrl 8. All four present gives 15. Input without amount gives 13, which fails this
        // test and raises a missing-field error.
        if (15 != (seen1 & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.orderNo = orderNo;
        this.amount = amount;
        this.paymentMethod = paymentMethod;
        this.paymentUrl = paymentUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileRoute$PaymentWaiting)) {
            return false;
        }
        ProfileRoute$PaymentWaiting waiting = (ProfileRoute$PaymentWaiting) other;
        if (!ObjectEquality.areEqual(orderNo, waiting.orderNo)) {
            return false;
        }
        // Double.compare is used instead of ==, so two NaN amounts are equal and 0.0 differs from
        // -0.0.
        if (Double.compare(amount, waiting.amount) != 0) {
            return false;
        }
        if (!ObjectEquality.areEqual(paymentMethod, waiting.paymentMethod)) {
            return false;
        }
        if (!ObjectEquality.areEqual(paymentUrl, waiting.paymentUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31. The HashUtils helpers take
        // the running value for amount and then for paymentMethod, and paymentUrl's hash is added
        // last.
        int result = orderNo.hashCode() * 31;
        int combined = HashUtils.hashString(HashUtils.hashDouble(amount, result, 31), 31, paymentMethod);
        return paymentUrl.hashCode() + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PaymentWaiting(orderNo=");
        builder.append(orderNo);
        builder.append(", amount=");
        // StringBuilder.append(double) prints the amount in Java's double form, so 12.5 appears as
        // "12.5" and 12 appears as "12.0".
        builder.append(amount);
        HashUtils.appendFields(builder, ", paymentMethod=", paymentMethod, ", paymentUrl=", paymentUrl);
        return builder.append(")").toString();
    }

    /**
     * Used by code that builds the route directly; unlike the decoding constructor, it does no
     * presence check.
     */
    public ProfileRoute$PaymentWaiting(String orderNo, double amount, String paymentMethod, String paymentUrl) {
        this.orderNo = orderNo;
        this.amount = amount;
        this.paymentMethod = paymentMethod;
        this.paymentUrl = paymentUrl;
    }

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<ProfileRoute$PaymentWaiting> {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The four elements are added in the order that fixes their indices 0 to 3; false
            // marks each one as required.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.ProfileRoute.PaymentWaiting",
                    INSTANCE, 4);
            generatedDescriptor.addElement("orderNo", false);
            generatedDescriptor.addElement("amount", false);
            generatedDescriptor.addElement("paymentMethod", false);
            generatedDescriptor.addElement("paymentUrl", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Array positions follow the descriptor indices: a double at 1 and strings at 0, 2 and
            // 3, all sharing one StringSerializer instance.
            KSerializer[] serializers = new KSerializer[4];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = DoubleSerializer.INSTANCE;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            return serializers;
        }

        @Override
        public final ProfileRoute$PaymentWaiting deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String orderNo;
            String paymentUrl;
            String paymentMethod;
            double decodeDoubleElement;
            int seen;
            // In sequential mode every element arrives in index order, so all four bits are set at
            // once as 15.
            if (input.decodeSequentially()) {
                orderNo = input.decodeStringElement(descriptor, 0);
                decodeDoubleElement = input.decodeDoubleElement(descriptor, 1);
                paymentMethod = input.decodeStringElement(descriptor, 2);
                paymentUrl = input.decodeStringElement(descriptor, 3);
                seen = 15;
            } else {
                paymentMethod = null;
                int reading = 1;
                seen = 0;
                // These placeholder values are used only when their element is absent, and in that
                // case the field's bit stays clear and the constructor throws.
                decodeDoubleElement = 0.0;
                orderNo = null;
                paymentUrl = null;
                while (reading != 0) {
                    int decodeElementIndex = input.decodeElementIndex(descriptor);
                    if (decodeElementIndex != -1) {
                        // Each branch stores its value and ORs in its own bit. For input that
                        // lists paymentUrl first and then orderNo, seen goes 8 then 9. If an index
                        // repeats, the later value replaces the earlier one and the mask does not
                        // change.
                        if (decodeElementIndex != 0) {
                            if (decodeElementIndex != 1) {
                                if (decodeElementIndex != 2) {
                                    if (decodeElementIndex == 3) {
                                        paymentUrl = input.decodeStringElement(descriptor, 3);
                                        seen |= 8;
                                        continue;
                                    }
                                    // An index outside 0 to 3 is not part of this descriptor; if
                                    // the call returns, deserialize returns null.
                                    SerialExceptions.throwUnknownField(decodeElementIndex);
                                    return null;
                                }
                                paymentMethod = input.decodeStringElement(descriptor, 2);
                                seen |= 4;
                                continue;
                            }
                            decodeDoubleElement = input.decodeDoubleElement(descriptor, 1);
                            seen |= 2;
                            continue;
                        }
                        orderNo = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    // decodeElementIndex returned -1, the library's DECODE_DONE, so reading stops.
                    reading = 0;
                }
            }
            // The structure is closed before the constructor validates the mask.
            input.endStructure(descriptor);
            return new ProfileRoute$PaymentWaiting(seen, orderNo, decodeDoubleElement, paymentMethod, paymentUrl);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, ProfileRoute$PaymentWaiting waiting) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Elements are written in index order 0 to 3, matching the descriptor and the order
            // that sequential decoding reads them back.
            output.encodeStringElement(descriptor, 0, waiting.orderNo);
            output.encodeDoubleElement(descriptor, 1, waiting.amount);
            output.encodeStringElement(descriptor, 2, waiting.paymentMethod);
            output.encodeStringElement(descriptor, 3, waiting.paymentUrl);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the interface default is kept.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }
}
