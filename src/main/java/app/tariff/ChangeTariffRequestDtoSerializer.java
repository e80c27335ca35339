/*
 * Encodes and decodes ChangeTariffRequestDto as a structure of two long elements, connection_id
 * and tariff_id. The single instance and its descriptor are set up once in the static block.
 * serialize writes both elements by index. deserialize reads them in any order, records each one
 * in a bit mask and hands the mask to the DTO's checking constructor.
 */
package app.tariff;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeTariffRequestDtoSerializer implements GeneratedSerializer {

    /**
     * Shared instance, which is also passed to the descriptor as its owning serializer.
     */
    public static final ChangeTariffRequestDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        ChangeTariffRequestDtoSerializer instance = new ChangeTariffRequestDtoSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.tariff.ChangeTariffRequestDto", instance, 2);

        // Element index follows the order of the addElement calls: 0 is connection_id and 1 is
        // tariff_id. false marks each as required.
        pluginDescriptor.addElement("connection_id", false);
        pluginDescriptor.addElement("tariff_id", false);

        descriptor = pluginDescriptor;
    }


    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        ChangeTariffRequestDto self = (ChangeTariffRequestDto) value;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // These indices must match the descriptor order above; swapping them would write each id
        // under the other's name.
        output.encodeLongElement(serialDesc, 0, self.connectionId);
        output.encodeLongElement(serialDesc, 1, self.tariffId);
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        // Both elements are longs, so the same LongSerializer fills both slots.
        serializers[1] = serializers[0] = LongSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        input.decodeSequentially();

        int seen = 0;
        boolean decoding = true;
        // Zeros are only placeholders; a missing element is caught by the mask check in the
        // constructor, not by these values.
        long connectionId = 0;
        long tariffId = 0;

        while (decoding) {
            // -1 means the decoder has no more elements. Any index other than 0, 1 or -1 ends
            // decoding with UnknownFieldException.
            int idx = input.decodeElementIndex(serialDesc);
            switch (idx) {
                case 0:
                    // A repeated connection_id overwrites the earlier value, and the mask bit is
                    // simply set again.
                    connectionId = input.decodeLongElement(serialDesc, 0);
                    seen |= 0x1;
                    break;
                case 1:
                    tariffId = input.decodeLongElement(serialDesc, 1);
                    seen |= 0x2;
                    break;
                case -1:
                    decoding = false;
                    break;
                default:
                    throw new UnknownFieldException(idx);
            }
        }

        input.endStructure(serialDesc);
        // For input with only connection_id, seen is 1, so the constructor throws instead of
        // building a request with tariffId 0.
        return new ChangeTariffRequestDto(seen, connectionId, tariffId);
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
