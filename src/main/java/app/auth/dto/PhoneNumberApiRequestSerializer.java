/*
 * Reads and writes PhoneNumberApiRequest as a one-element structure whose element 0, phone, goes
 * through PhoneNumberApiDtoSerializer. The static block builds INSTANCE and its descriptor when
 * the class loads. deserialize collects a bitmask of the decoded elements and hands it to the
 * request's checking constructor. serialize writes the single element back in the same slot.
 */
package app.auth.dto;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import phonenumber.dto.PhoneNumberApiDto;
import phonenumber.dto.PhoneNumberApiDtoSerializer;

import kotlinx.serialization.KSerializer;

public final class PhoneNumberApiRequestSerializer implements GeneratedSerializer {

    public static final PhoneNumberApiRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // The result of decodeSequentially is ignored. Decoding therefore always runs through the
        // index loop below, which accepts elements in any order.
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        int seen = 0;
        PhoneNumberApiDto phone = null;

        // Loops until decodeElementIndex returns -1, the library's end-of-structure value. Each
        // phone element read sets bit 0 of seen.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    // Any index other than 0 lies outside the one-element descriptor, so decoding
                    // stops with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }

                // The current phone is passed as the previous value. If the input repeats the
                // element, it is decoded again and the later result is kept.
                phone = (PhoneNumberApiDto)compositeDecoder.decodeSerializableElement(this.getDescriptor(), 0, PhoneNumberApiDtoSerializer.INSTANCE, phone);
                seen |= 1;
            } else {
                reading = false;
            }
        }

        compositeDecoder.endStructure(serialDescriptor);
        // An input with no phone leaves seen = 0, so the constructor throws a missing-field
        // exception instead of building a request with a null phone.
        return new PhoneNumberApiRequest(seen, phone);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PhoneNumberApiRequest request = (PhoneNumberApiRequest)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(request, "value");
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // phone is always written, because the descriptor marks element 0 as not optional.
        compositeEncoder.encodeSerializableElement(this.getDescriptor(), 0, PhoneNumberApiDtoSerializer.INSTANCE, request.phone);
        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        PhoneNumberApiRequestSerializer serializer = new PhoneNumberApiRequestSerializer();
        INSTANCE = serializer;
        // Declares one element. This count must match the addElement calls below and the single
        // index that deserialize accepts.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.auth.net.dto.PhoneNumberApiRequest", serializer, 1);
        generatedDescriptor.addElement("phone", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Lists the child serializers in descriptor order, so index 0 maps to
        // PhoneNumberApiDtoSerializer.
        return new KSerializer[]{PhoneNumberApiDtoSerializer.INSTANCE};
    }
}
