/*
 * Describes a help screen destination by a help type string and lets kotlinx.serialization write
 * and read it. The $serializer handles one required string element, "helpType". During decoding,
 * it tracks in a bitmask whether that element arrived and gives the mask to the decoding
 * constructor, which throws when it did not. Only helpType takes part in equality, hashing and the
 * text form.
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

import unnamed.ObjectEquality;
import unnamed.SerialExceptions;
import unnamed.GeneratedMarker;
import unnamed.IntHashing;
import com.quanebex.acg.core.navigation.FeatureDestination;

@Serializable
public final class FeatureRoute$Help implements FeatureDestination {
    public static final HelpCompanion Companion = new HelpCompanion();
    /**
     * Element 0, "helpType", of the serial form and the single value that equals and hashCode
     * read.
     */
    public final String helpType;

    /**
     * Decoding constructor. A mask without bit 0 set means helpType was missing, which ends in
     * MissingFieldException reported against the descriptor.
     */
    public FeatureRoute$Help(int i, String str) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.helpType = str;
    }

    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer<FeatureRoute$Help> {
        public static final FeatureRoute$Help.$serializer INSTANCE = new FeatureRoute$Help.$serializer();
        public static final int $stable = 8;
        /**
         * Holds one element, "helpType", flagged as not optional; built in the static block and
         * shared.
         */
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.quanebex.acg.core.navigation.FeatureRoute.Help", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("helpType", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        /**
         * Reads helpType, closes the structure, and builds the route through the mask-checking
         * constructor.
         */
        @Override
        public final FeatureRoute$Help deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // Sequential decoders deliver all elements in order, so helpType is read without
            // looping and the mask remains 1.
            boolean decodeSequentially = beginStructure.decodeSequentially();
            int i = 1;
            String str = null;
            if (decodeSequentially) {
                str = beginStructure.decodeStringElement(descriptor, 0);
            } else {
                boolean z = true;
                // Keyed decoding resets the mask to 0 and sets it only after index 0 is read. For
                // example, an empty input sees -1 immediately, keeps mask 0, and the constructor
                // throws.
                i = 0;
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                    if (decodeElementIndex == -1) {
                        z = false;
                    } else if (decodeElementIndex != 0) {
                        SerialExceptions.throwUnknownIndex(decodeElementIndex);
                        return null;
                    } else {
                        str = beginStructure.decodeStringElement(descriptor, 0);
                        i = 1;
                    }
                }
            }
            beginStructure.endStructure(descriptor);
            return new FeatureRoute$Help(i, str);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Always encodes helpType as element 0 since it has no default. Null arguments fail at
         * getClass() before the structure is opened.
         */
        @Override
        public final void serialize(Encoder encoder, FeatureRoute$Help help) {
            encoder.getClass();
            help.getClass();
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            beginStructure.encodeStringElement(descriptor2, 0, help.helpType);
            beginStructure.endStructure(descriptor2);
        }

        /**
         * Returns the interface default because there are no type parameters.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    /**
     * Identity shortcut first, then equality by helpType for any other Help.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureRoute$Help)) {
            return false;
        }
        return ObjectEquality.areEqual(this.helpType, ((FeatureRoute$Help) obj).helpType);
    }

    @Override
    public final int hashCode() {
        // Uses helpType's hash alone, in line with equals.
        return this.helpType.hashCode();
    }

    @Override
    public final String toString() {
        return IntHashing.concat("Help(helpType=", this.helpType, ")");
    }

    /**
     * Constructor for callers in code; getClass() makes a null helpType throw NullPointerException
     * instead of being stored.
     */
    public FeatureRoute$Help(String str) {
        str.getClass();
        this.helpType = str;
    }
}
