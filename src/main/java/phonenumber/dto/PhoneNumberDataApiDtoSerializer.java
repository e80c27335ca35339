/*
 * Maps PhoneNumberDataApiDto to a structure with a long id and a nested phone object. It delegates
 * the nested object to PhoneNumberApiDtoSerializer, so the phone element carries its own extension
 * and phone_number keys. deserialize records each element and its bit in a mask and builds the DTO
 * through its mask constructor, which rejects input missing either element. serialize writes id,
 * then phone, following descriptor indices.
 */
package phonenumber.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class PhoneNumberDataApiDtoSerializer implements GeneratedSerializer {
    public static final PhoneNumberDataApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PhoneNumberDataApiDtoSerializer $serializer = new PhoneNumberDataApiDtoSerializer();
        INSTANCE = $serializer;
        // Two elements, id then phone, at indices 0 and 1. The count must match the addElement
        // calls.
        PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.dto.phoneNumber.PhoneNumberDataApiDto", $serializer, 2);
        serialClassDesc.addElement("id", false);
        // The phone element is a nested PhoneNumberApiDto structure, handled by its own
        // serializer.
        serialClassDesc.addElement("phone", false);
        descriptor = (SerialDescriptor) serialClassDesc;
    }

    public KSerializer[] childSerializers() {
        // Element serializers in index order: a long for id, then the nested phone serializer.
        KSerializer[] serializers = {LongSerializer.INSTANCE, PhoneNumberApiDtoSerializer.INSTANCE};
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
        PhoneNumberApiDto phoneNumberApiDto = null;
        // Placeholder only. If id never arrives, its bit stays clear and the constructor raises
        // the missing-field error, so 0 is never returned as a real id.
        long id = 0;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(fd);
            if (index != -1) {
                if (index == 0) {
                    id = compositeDecoder.decodeLongElement(fd, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // Decodes the nested object, passing any earlier value back in. It sets bit 2,
                    // so reading both fields gives seen = 3.
                    phoneNumberApiDto = (PhoneNumberApiDto) compositeDecoder.decodeSerializableElement(fd, 1, PhoneNumberApiDtoSerializer.INSTANCE, phoneNumberApiDto);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(fd);
        return new PhoneNumberDataApiDto(seen, id, phoneNumberApiDto);
    }

    public void serialize(Encoder encoder, Object obj) {
        PhoneNumberDataApiDto value = (PhoneNumberDataApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor fd = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(fd);
        compositeEncoder.encodeLongElement(fd, 0, value.id);
        // The nested object goes through PhoneNumberApiDtoSerializer, so its extension and
        // phone_number keys appear inside the phone element.
        compositeEncoder.encodeSerializableElement(fd, 1, PhoneNumberApiDtoSerializer.INSTANCE, value.phone);
        compositeEncoder.endStructure(fd);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
