/*
 * Turns IxlaVioIdsRequestDto into a one-element structure and back, with the field ixlaVioIds
 * travelling under the name macro_services. The list serializer is taken from the DTO's static
 * serializers array in both directions, so encoding and decoding share one element format.
 * Decoding loops over element indices and sets bit 0x1 when the list is read. The missing-field
 * check is left to the DTO constructor.
 */
package app.tariff;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for IxlaVioIdsRequestDto with one required element, macro_services, encoded with
 * the DTO's list serializer.
 */
public final class IxlaVioIdsRequestDtoSerializer implements GeneratedSerializer {

    /**
     * Shared instance, which the descriptor also records as its owner.
     */
    public static final IxlaVioIdsRequestDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        IxlaVioIdsRequestDtoSerializer instance = new IxlaVioIdsRequestDtoSerializer();
        INSTANCE = instance;
        // One element is declared, and false marks macro_services as required.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.tariff.IxlaVioIdsRequestDto", instance, 1);

        pluginDescriptor.addElement("macro_services", false);

        descriptor = pluginDescriptor;
    }


    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        IxlaVioIdsRequestDto self = (IxlaVioIdsRequestDto) value;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Slot 0 of the DTO's serializers array is the ArrayListSerializer over longs; deserialize
        // and childSerializers use the same slot.
        KSerializer[] childSerializers = IxlaVioIdsRequestDto.serializers;
        output.encodeSerializableElement(serialDesc, 0, childSerializers[0], self.ixlaVioIds);
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] childSerializers() {
        // A new one-slot array is returned on each call, so changes to the returned array do not
        // reach the DTO's shared array.
        return new KSerializer[]{IxlaVioIdsRequestDto.serializers[0]};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        KSerializer[] childSerializers = IxlaVioIdsRequestDto.serializers;
        input.decodeSequentially();

        int seen = 0;
        boolean decoding = true;
        // Stays null if macro_services never appears; in that case the constructor throws before
        // storing it.
        List ixlaVioIds = null;

        while (decoding) {
            int idx = input.decodeElementIndex(serialDesc);
            switch (idx) {
                case 0:
                    // The list read so far is passed back in as the prior value, so a repeated
                    // macro_services element reaches the list serializer together with what was
                    // already decoded.
                    ixlaVioIds = (List) input.decodeSerializableElement(serialDesc, 0, childSerializers[0], ixlaVioIds);
                    seen |= 0x1;
                    break;
                case -1:
                    decoding = false;
                    break;
                default:
                    // Any index other than 0 or -1 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(idx);
            }
        }

        input.endStructure(serialDesc);
        // seen is 1 once the list was read and 0 otherwise. Since 0 & 1 is not 1, the constructor
        // raises the missing field error.
        return new IxlaVioIdsRequestDto(seen, ixlaVioIds);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
