/*
 * Reads and writes ChangeTariffResponseDto through kotlinx.serialization. One shared instance owns
 * a descriptor listing the two keys. deserialize takes the keys in whatever order the decoder
 * reports them and records each seen key in a bit mask; the check for required keys is left to the
 * DTO constructor. serialize always writes both keys in index order.
 */
package app.connection.dto2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ChangeTariffResponseDtoSerializer implements GeneratedSerializer {
    public static final ChangeTariffResponseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChangeTariffResponseDtoSerializer changeTariffResponseDtoSerializer = new ChangeTariffResponseDtoSerializer();
        INSTANCE = changeTariffResponseDtoSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.ChangeTariffResponseDto", changeTariffResponseDtoSerializer, 2);
        // Element indices follow addElement order: 0 is message and 1 is
        // tariff_change_request_created. false marks each one as not optional, so both bits must
        // be set.
        pluginDescriptor.addElement("message", false);
        pluginDescriptor.addElement("tariff_change_request_created", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the element indices: the string serializer for index 0, the boolean
        // serializer for index 1.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String message;
        int mask;
        boolean created;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        beginStructure.decodeSequentially();
        boolean decoding = true;
        String decodedMessage = null;
        int seenMask = 0;
        boolean decodedCreated = false;
        // Each pass either ends on -1, the decoder's done signal, or stores one element and ORs
        // its bit into the mask. The branch that doesn't set a value carries it over unchanged, so
        // a repeated key just overwrites the earlier value.
        while (decoding) {
            int index = beginStructure.decodeElementIndex(desc);
            if (index == -1) {
                message = decodedMessage;
                mask = seenMask;
                created = decodedCreated;
                decoding = false;
            } else if (index == 0) {
                message = beginStructure.decodeStringElement(desc, 0);
                mask = seenMask | 1;
                created = decodedCreated;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                created = beginStructure.decodeBooleanElement(desc, 1);
                mask = seenMask | 2;
                message = decodedMessage;
            }
            seenMask = mask;
            decodedMessage = message;
            decodedCreated = created;
        }
        beginStructure.endStructure(desc);
        // If the input lacked either key, its bit is missing and the constructor throws. Input
        // with only message, for example, gives mask 1, and the default false for the flag is
        // never kept.
        return new ChangeTariffResponseDto(seenMask, decodedMessage, decodedCreated);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ChangeTariffResponseDto changeTariffResponseDto = (ChangeTariffResponseDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(changeTariffResponseDto, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        // Both elements are written unconditionally, in index order, whatever the encoder's
        // default-encoding setting is.
        beginStructure.encodeStringElement(desc, 0, changeTariffResponseDto.message);
        beginStructure.encodeBooleanElement(desc, 1, changeTariffResponseDto.tariffChangeRequestCreated);
        beginStructure.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The DTO has no type parameters, so there are no parameter serializers to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
