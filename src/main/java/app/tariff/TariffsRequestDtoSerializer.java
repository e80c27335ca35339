/*
 * Encodes and decodes TariffsRequestDto as three elements: pagination, macro_services and filters.
 * Pagination goes through PaginationApiRequestSerializer. The other two take their serializers
 * from slots 1 and 2 of the DTO's static childSerializers array. Decoding collects each element,
 * sets one mask bit per element and hands the mask with the values to the DTO's seen constructor.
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

import api.dto.PaginationApiRequest;
import api.dto.PaginationApiRequestSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class TariffsRequestDtoSerializer implements GeneratedSerializer {

    public static final TariffsRequestDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        TariffsRequestDtoSerializer instance = new TariffsRequestDtoSerializer();
        INSTANCE = instance;
        // Three elements are declared, matching the three addElement calls that fix their indices
        // 0, 1 and 2.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.tariff.TariffsRequestDto", instance, 3);

        // Each element is passed false, so none is marked optional; a null pagination or filters
        // value is still written as a present element.
        pluginDescriptor.addElement("pagination", false);
        pluginDescriptor.addElement("macro_services", false);
        pluginDescriptor.addElement("filters", false);

        descriptor = pluginDescriptor;
    }


    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        TariffsRequestDto self = (TariffsRequestDto) value;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        TariffsRequestDtoCompanion companion = TariffsRequestDto.Companion;
        // pagination uses PaginationApiRequestSerializer directly, not the DTO array. Pagination
        // and filters may be null (the plain constructor stores them as given) and are written as
        // null.
        output.encodeNullableSerializableElement(serialDesc, 0, PaginationApiRequestSerializer.INSTANCE, self.pagination);
        // Slot 1 carries the list serializer for ixlaVio and slot 2 the one for filters.
        KSerializer[] childSerializers = TariffsRequestDto.childSerializers;
        // The field is ixlaVio, but it is written under the element name macro_services.
        output.encodeSerializableElement(serialDesc, 1, childSerializers[1], self.ixlaVio);
        output.encodeNullableSerializableElement(serialDesc, 2, childSerializers[2], self.filters);
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = TariffsRequestDto.childSerializers;
        // Builds a new array on each call, with the pagination serializer placed first in
        // descriptor order.
        return new KSerializer[]{PaginationApiRequestSerializer.INSTANCE, serializers[1], serializers[2]};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        KSerializer[] childSerializers = TariffsRequestDto.childSerializers;
        input.decodeSequentially();

        int seen = 0;
        boolean decoding = true;
        // All three start as null; only the mask tells the DTO constructor which elements were
        // present.
        PaginationApiRequest pagination = null;
        List ixlaVio = null;
        List filters = null;

        while (decoding) {
            int idx = input.decodeElementIndex(serialDesc);
            switch (idx) {
                case 0:
                    // Decoded through the nullable call, so an explicit null in the input yields a
                    // null pagination but still sets bit 0x1.
                    pagination = (PaginationApiRequest) input.decodeNullableSerializableElement(serialDesc, 0, PaginationApiRequestSerializer.INSTANCE, pagination);
                    seen |= 0x1;
                    break;
                case 1:
                    // The ixlaVio list is decoded without the nullable wrapper, unlike pagination
                    // and filters.
                    ixlaVio = (List) input.decodeSerializableElement(serialDesc, 1, childSerializers[1], ixlaVio);
                    seen |= 0x2;
                    break;
                case 2:
                    filters = (List) input.decodeNullableSerializableElement(serialDesc, 2, childSerializers[2], filters);
                    // Bit 0x4 marks filters. With all three elements present, seen is 1 + 2 + 4 =
                    // 7.
                    seen |= 0x4;
                    break;
                case -1:
                    decoding = false;
                    break;
                default:
                    // Indices other than 0, 1, 2 or -1 end decoding with UnknownFieldException.
                    throw new UnknownFieldException(idx);
            }
        }

        input.endStructure(serialDesc);
        // The mask goes to TariffsRequestDto unchanged, so any check on missing elements happens
        // there.
        return new TariffsRequestDto(seen, pagination, ixlaVio, filters);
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
