/*
 * Reads and writes ConnectionTariffDetailsApiDto with kotlinx.serialization. The shared instance's
 * descriptor has two required keys. deserialize delegates the info object to
 * TariffInfoApiDtoSerializer and the list to the DTO's slot-1 list serializer. It tracks the keys
 * present in a two-bit mask and lets the DTO constructor reject a missing one. serialize writes
 * both elements in index order.
 */
package app.connection.dto2;

import java.util.List;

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

import app.connection.dto.TariffInfoApiDto;
import app.connection.dto.TariffInfoApiDtoSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ConnectionTariffDetailsApiDtoSerializer implements GeneratedSerializer {
    public static final ConnectionTariffDetailsApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ConnectionTariffDetailsApiDtoSerializer connectionTariffDetailsApiDtoSerializer = new ConnectionTariffDetailsApiDtoSerializer();
        INSTANCE = connectionTariffDetailsApiDtoSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.ConnectionTariffDetailsApiDto", connectionTariffDetailsApiDtoSerializer, 2);
        // Index 0, tariff_info, maps to info, and index 1, tariff_macro_services, maps to
        // macroServices; neither is optional.
        pluginDescriptor.addElement("tariff_info", false);
        pluginDescriptor.addElement("tariff_macro_services", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = ConnectionTariffDetailsApiDto.serializers;
        // The order must follow the element indices: the info serializer first, then the list
        // serializer.
        return new KSerializer[]{TariffInfoApiDtoSerializer.INSTANCE, serializers[1]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int mask;
        TariffInfoApiDto decodedInfo;
        List decodedServices;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        // Read once, so decoding uses the same list serializer instance that childSerializers
        // reports.
        KSerializer[] serializers = ConnectionTariffDetailsApiDto.serializers;
        beginStructure.decodeSequentially();
        boolean decoding = true;
        List macroServices = null;
        TariffInfoApiDto tariffInfoApiDto = null;
        int seenMask = 0;
        // Each pass decodes at most one element. The branch that doesn't touch a field copies its
        // current value forward, so only the element just read changes.
        while (decoding) {
            int index = beginStructure.decodeElementIndex(desc);
            // -1 signals the end of the structure; the current values are kept and the loop stops.
            if (index == -1) {
                decodedInfo = tariffInfoApiDto;
                decoding = false;
                decodedServices = macroServices;
                mask = seenMask;
            } else if (index == 0) {
                // The info decoded so far, null the first time, is passed as previousValue.
                decodedInfo = (TariffInfoApiDto) beginStructure.decodeSerializableElement(desc, 0, TariffInfoApiDtoSerializer.INSTANCE, tariffInfoApiDto);
                mask = seenMask | 1;
                decodedServices = macroServices;
            } else {
                if (index != 1) {
                    // Only indices 0 and 1 exist in this descriptor.
                    throw new UnknownFieldException(index);
                }
                decodedServices = (List) beginStructure.decodeSerializableElement(desc, 1, serializers[1], macroServices);
                mask = seenMask | 2;
                decodedInfo = tariffInfoApiDto;
            }
            tariffInfoApiDto = decodedInfo;
            macroServices = decodedServices;
            seenMask = mask;
        }
        beginStructure.endStructure(desc);
        // A mask missing bit 0 or bit 1 makes the constructor throw before any object is returned.
        return new ConnectionTariffDetailsApiDto(seenMask, tariffInfoApiDto, macroServices);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConnectionTariffDetailsApiDto connectionTariffDetailsApiDto = (ConnectionTariffDetailsApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null encoder or value is rejected before the structure is opened.
        Intrinsics.checkNotNullParameter(connectionTariffDetailsApiDto, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        ConnectionTariffDetailsApiDtoCompanion connectionTariffDetailsApiDtoCompanion = ConnectionTariffDetailsApiDto.Companion;
        // Both elements are always written, with nested values going through the same serializers
        // used for decoding.
        beginStructure.encodeSerializableElement(desc, 0, TariffInfoApiDtoSerializer.INSTANCE, connectionTariffDetailsApiDto.info);
        beginStructure.encodeSerializableElement(desc, 1, ConnectionTariffDetailsApiDto.serializers[1], connectionTariffDetailsApiDto.macroServices);
        beginStructure.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters, hence the empty array.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
