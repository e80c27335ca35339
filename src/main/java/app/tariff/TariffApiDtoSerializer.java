/*
 * Encodes TariffApiDto as two elements, a required tariff_info and an optional macro_services
 * list, and decodes them back. tariff_info goes through TariffInfoApiDtoSerializer, while the list
 * uses slot 1 of TariffApiDto.serializers. On output, the list is dropped when it equals the empty
 * default and the encoder does not ask for defaults. On input, the DTO constructor replaces a
 * missing list with the empty default, so the two directions agree.
 */
package app.tariff;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.collections.EmptyList;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.connection.dto.TariffInfoApiDto;
import app.connection.dto.TariffInfoApiDtoSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class TariffApiDtoSerializer implements GeneratedSerializer {

    public static final TariffApiDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        TariffApiDtoSerializer instance = new TariffApiDtoSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.tariff.TariffApiDto", instance, 2);

        pluginDescriptor.addElement("tariff_info", false);
        // true marks macro_services as optional, which lets the encoder skip it and the decoder
        // accept its absence.
        pluginDescriptor.addElement("macro_services", true);

        descriptor = pluginDescriptor;
    }


    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        TariffApiDto self = (TariffApiDto) value;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        TariffApiDtoCompanion companion = TariffApiDto.Companion;
        output.encodeSerializableElement(serialDesc, 0, TariffInfoApiDtoSerializer.INSTANCE, self.tariffInfo);
        // The encoder's setting for writing defaults decides here whether an empty list is still
        // written.
        boolean encode = output.shouldEncodeElementDefault(serialDesc, 1);
        List macroServices = self.macroServices;
        // The empty default list is written only when defaults are encoded
        if (encode || !Intrinsics.areEqual(macroServices, EmptyList.INSTANCE)) {
            // Any empty list counts as the default, since list equality only compares elements. An
            // empty ArrayList is therefore skipped just like EmptyList.INSTANCE.
            KSerializer[] childSerializers = TariffApiDto.serializers;
            output.encodeSerializableElement(serialDesc, 1, childSerializers[1], macroServices);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = TariffApiDto.serializers;
        // Slot 0 of the DTO array is empty, so the info serializer is put in directly beside slot
        // 1.
        return new KSerializer[]{TariffInfoApiDtoSerializer.INSTANCE, serializers[1]};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        KSerializer[] childSerializers = TariffApiDto.serializers;
        input.decodeSequentially();

        int seen = 0;
        boolean decoding = true;
        TariffInfoApiDto tariffInfo = null;
        // Stays null when macro_services is absent; the constructor then substitutes the empty
        // list because bit 0x2 is clear.
        List macroServices = null;

        while (decoding) {
            int idx = input.decodeElementIndex(serialDesc);
            switch (idx) {
                case 0:
                    // For a repeated tariff_info, the earlier value is passed back to
                    // TariffInfoApiDtoSerializer as the prior value.
                    tariffInfo = (TariffInfoApiDto) input.decodeSerializableElement(serialDesc, 0, TariffInfoApiDtoSerializer.INSTANCE, tariffInfo);
                    seen |= 0x1;
                    break;
                case 1:
                    // For a repeated macro_services element, the list decoded so far is passed
                    // back to the list serializer as its prior value.
                    macroServices = (List) input.decodeSerializableElement(serialDesc, 1, childSerializers[1], macroServices);
                    seen |= 0x2;
                    break;
                case -1:
                    decoding = false;
                    break;
                default:
                    // Indices other than 0, 1 or -1 end decoding with UnknownFieldException.
                    throw new UnknownFieldException(idx);
            }
        }

        input.endStructure(serialDesc);
        // Input with only tariff_info gives seen 1, so the result carries an empty macro-service
        // list. Input lacking tariff_info gives seen 0 or 2, and the constructor throws.
        return new TariffApiDto(seen, tariffInfo, macroServices);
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
