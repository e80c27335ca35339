/*
 * Maps PhoneNumberApiDto to a structure with two required string elements, extension and
 * phone_number, in that index order. Reading loops over the element indices the decoder reports,
 * stores each string and sets its bit in a mask. It then passes the mask to the DTO's mask
 * constructor, which raises a missing-field error unless both bits are set. Writing emits both
 * elements in index order.
 */
package phonenumber.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class PhoneNumberApiDtoSerializer implements GeneratedSerializer {
    public static final PhoneNumberApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PhoneNumberApiDtoSerializer $serializer = new PhoneNumberApiDtoSerializer();
        INSTANCE = $serializer;
        // Two elements, matching the two addElement calls below. The serial name is a fully
        // qualified class name string.
        PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.dto.phoneNumber.PhoneNumberApiDto", $serializer, 2);
        serialClassDesc.addElement("extension", false);
        // The encoded key is phone_number, not the Java field name phoneNumber, so input must use
        // the underscored key.
        serialClassDesc.addElement("phone_number", false);
        descriptor = (SerialDescriptor) serialClassDesc;
    }

    public KSerializer[] childSerializers() {
        // One string serializer per element, in descriptor index order.
        KSerializer[] serializers = {StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        return serializers;
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor fd = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(fd);
        // The result is not used; elements are always read by index.
        compositeDecoder.decodeSequentially();
        String phoneNumber = null;
        boolean reading = true;
        int seen = 0;
        String extension = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(fd);
            if (index != -1) {
                if (index == 0) {
                    // Index 0 is extension and sets bit 1. Index 1 below is phone_number and sets
                    // bit 2, so a complete read leaves seen = 3.
                    extension = compositeDecoder.decodeStringElement(fd, 0);
                    seen |= 1;
                } else if (index == 1) {
                    phoneNumber = compositeDecoder.decodeStringElement(fd, 1);
                    seen |= 2;
                } else {
                    // No third element exists, so any other index stops decoding with an error.
                    throw new UnknownFieldException(index);
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(fd);
        return new PhoneNumberApiDto(seen, extension, phoneNumber);
    }

    public void serialize(Encoder encoder, Object obj) {
        PhoneNumberApiDto value = (PhoneNumberApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor fd = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(fd);
        // Written in index order, extension first, so formats that keep order output extension
        // before phone_number.
        compositeEncoder.encodeStringElement(fd, 0, value.extension);
        compositeEncoder.encodeStringElement(fd, 1, value.phoneNumber);
        compositeEncoder.endStructure(fd);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
