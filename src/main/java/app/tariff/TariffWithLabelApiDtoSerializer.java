/*
 * Writes TariffWithLabelApiDto as two required elements, a string label and a nested tariff, and
 * reads them back. The nested tariff is handed to TariffApiDtoSerializer in both directions, so
 * its rules for the optional macro_services list apply inside. Decoding sets one mask bit per
 * element, and the DTO constructor rejects input that lacks either one.
 */
package app.tariff;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class TariffWithLabelApiDtoSerializer implements GeneratedSerializer {

    public static final TariffWithLabelApiDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        TariffWithLabelApiDtoSerializer instance = new TariffWithLabelApiDtoSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.tariff.TariffWithLabelApiDto", instance, 2);

        // Indices follow the addElement order, label 0 and tariff 1, and false marks both as
        // required.
        pluginDescriptor.addElement("label", false);
        pluginDescriptor.addElement("tariff", false);

        descriptor = pluginDescriptor;
    }


    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        TariffWithLabelApiDto self = (TariffWithLabelApiDto) value;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // The label is written with the string element call, matching StringSerializer in
        // childSerializers.
        output.encodeStringElement(serialDesc, 0, self.label);
        // Delegates the whole nested structure, including its decision to skip an empty
        // macro-service list.
        output.encodeSerializableElement(serialDesc, 1, TariffApiDtoSerializer.INSTANCE, self.tariff);
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Lists the element serializers in descriptor order: string for label and
        // TariffApiDtoSerializer for tariff.
        return new KSerializer[]{StringSerializer.INSTANCE, TariffApiDtoSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        input.decodeSequentially();

        int seen = 0;
        boolean decoding = true;
        String label = null;
        TariffApiDto tariff = null;

        while (decoding) {
            int idx = input.decodeElementIndex(serialDesc);
            switch (idx) {
                case 0:
                    // A repeated label replaces the earlier string.
                    label = input.decodeStringElement(serialDesc, 0);
                    seen |= 0x1;
                    break;
                case 1:
                    // For a repeated tariff element, the earlier nested value is passed back in as
                    // the prior value.
                    tariff = (TariffApiDto) input.decodeSerializableElement(serialDesc, 1, TariffApiDtoSerializer.INSTANCE, tariff);
                    seen |= 0x2;
                    break;
                case -1:
                    decoding = false;
                    break;
                default:
                    // Indices other than 0, 1 or -1 stop decoding with UnknownFieldException.
                    throw new UnknownFieldException(idx);
            }
        }

        input.endStructure(serialDesc);
        // seen reaches 3 only when both elements appeared; otherwise the constructor throws
        // instead of keeping null fields.
        return new TariffWithLabelApiDto(seen, label, tariff);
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
