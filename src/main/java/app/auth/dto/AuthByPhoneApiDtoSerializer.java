/*
 * Serializes AuthByPhoneApiDto as a three-element structure with phone at index 0, code at 1 and
 * device at 2, all required. Nested phone and device values are delegated to
 * PhoneNumberApiDtoSerializer and PushTokenDataApiDtoSerializer for both encoding and decoding.
 * The static block creates the singleton and its descriptor once. deserialize gathers the elements
 * into locals along with a bit mask and hands them to the DTO's checking constructor.
 */
package app.auth.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import phonenumber.dto.PhoneNumberApiDto;
import phonenumber.dto.PhoneNumberApiDtoSerializer;

public final class AuthByPhoneApiDtoSerializer implements GeneratedSerializer {
    public static final AuthByPhoneApiDtoSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Entry order must match descriptor indexes 0 to 2.
        return new KSerializer[]{PhoneNumberApiDtoSerializer.INSTANCE, StringSerializer.INSTANCE, PushTokenDataApiDtoSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = AuthByPhoneApiDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        PhoneNumberApiDto phone = null;
        boolean shouldContinueLoop = true;
        int bitMask = 0;
        String code = null;
        PushTokenDataApiDto device = null;
        // The loop ends on -1; elements may arrive in any order, and a repeated key overwrites the
        // earlier value.
        while (shouldContinueLoop) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    shouldContinueLoop = false;
                    break;
                case 0:
                    // The phone read so far is passed as the previous value, so a repeated key
                    // decodes with the earlier result in hand.
                    phone = (PhoneNumberApiDto) composite.decodeSerializableElement(descriptor, 0, PhoneNumberApiDtoSerializer.INSTANCE, phone);
                    bitMask |= 1;
                    break;
                case 1:
                    code = composite.decodeStringElement(descriptor, 1);
                    bitMask |= 2;
                    break;
                case 2:
                    device = (PushTokenDataApiDto) composite.decodeSerializableElement(descriptor, 2, PushTokenDataApiDtoSerializer.INSTANCE, device);
                    bitMask |= 4;
                    break;
                // Indexes other than 0..2 abort decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // A complete payload yields mask 7; any smaller mask is rejected by the constructor.
        return new AuthByPhoneApiDto(bitMask, phone, code, device);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AuthByPhoneApiDto dto = (AuthByPhoneApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor descriptor = AuthByPhoneApiDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Nested values are written through their own serializers, in index order.
        composite.encodeSerializableElement(descriptor, 0, PhoneNumberApiDtoSerializer.INSTANCE, dto.phone);
        composite.encodeStringElement(descriptor, 1, dto.code);
        composite.encodeSerializableElement(descriptor, 2, PushTokenDataApiDtoSerializer.INSTANCE, dto.device);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // instance must exist before the descriptor, which is constructed with it as owner.
        AuthByPhoneApiDtoSerializer serializer = new AuthByPhoneApiDtoSerializer();
        instance = serializer;

        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.telvotia.esys.shared.auth.net.dto.AuthByPhoneApiDto",
                serializer,
                3
        );

        // false marks each element as required; the names are the wire keys.
        generatedDescriptor.addElement("phone", false);
        generatedDescriptor.addElement("code", false);
        generatedDescriptor.addElement("device", false);
        descriptor = (SerialDescriptor) generatedDescriptor;
    }
}
